package app.container

/** The container content's default actions. */
object ActionDefaults {
    /** The retry of a screen that was given none: nothing to run. */
    @JvmField
    val defaultOnRetry: () -> Unit = {}
}

package app.cast

/** Defaults of the app's dialogs: a dialog that cannot be dismissed ignores dismiss requests. */
object DialogDefaults {
    val style: () -> Unit = {}
}

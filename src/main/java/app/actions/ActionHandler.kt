package app.actions

/** Takes what the user asked for on a screen. */
fun interface ActionHandler {
    fun handle(action: Any?)
}

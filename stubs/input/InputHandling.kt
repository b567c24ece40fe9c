// Compose UI's key input node as SwitchLambda kind 16 reads it (internal to the library): a key event, handled by the
// node before its listener, when it has one, sees it.
package input

typealias InputEvent = androidx.compose.ui.input.key.KeyEvent

class InputHandler(private val handler: (InputEvent) -> Unit, val onEvent: Function1<*, *>?) {
    fun handle(event: InputEvent) = handler(event)
}

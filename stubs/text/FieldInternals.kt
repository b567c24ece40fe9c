// Compose foundation text (internal): a text field's state as its key handling reads it (FieldState: its handle mode
// and keyboard controller), the handle modes, the inline content's layout (TextLayoutParams, TextFieldHelpers:
// measureInlineContent and isKey).
package text

enum class HandleMode { None, Selection, Cursor }

class FieldState(private val mode: HandleMode, val keyboardController: Any?) {
    fun handleMode(): HandleMode = mode
}

class TextLayoutParams(val layoutProvider: Any?)

object TextFieldHelpers {
    /** The inline content's placeables with their offsets, once the text is laid out ([layoutProvider] gives null until then). */
    @JvmStatic
    fun measureInlineContent(content: List<*>, layoutProvider: () -> Any?): List<Any?>? = if (layoutProvider() == null) null else content

    @JvmStatic
    fun isKey(keyCode: Int, event: android.view.KeyEvent): Boolean = event.keyCode == keyCode
}

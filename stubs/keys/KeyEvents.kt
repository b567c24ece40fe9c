// Compose UI input: a key event (KeyInput, its native event) and its type by value (KeyEvents.typeOf: 1 up, 2 down).
package keys

class KeyInput(val nativeEvent: android.view.KeyEvent)

object KeyEvents {
    @JvmStatic
    fun typeOf(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_UP -> 1
        android.view.KeyEvent.ACTION_DOWN -> 2
        else -> 0
    }
}

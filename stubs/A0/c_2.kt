// Compose UI: a key event (androidx.compose.ui.input.key.KeyEvent, a value class over Android's), as compiled
// code holds it (a, the Android event).
package A0

class c_2(@JvmField val a: android.view.KeyEvent)

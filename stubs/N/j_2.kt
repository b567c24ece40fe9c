// Compose foundation text (internal): a shape of the legacy text field's selection state as ScreenContentLambda kind 7
// reads it: i the offset mapping (z: original to transformed), g whether it is editable, d the value, j the selection
// manager (h show, s show the toolbar, q the handle state), e the callbacks (v: the value change).
package N

import androidx.compose.ui.text.input.TextFieldValue

class j_2(@JvmField val i: Mapping, @JvmField val g: Boolean, @JvmField val d: TextFieldValue, @JvmField val j: Manager, @JvmField val e: Callbacks) {
    fun interface Mapping {
        fun z(offset: Int): Int
    }

    interface Manager {
        fun h(show: Boolean)
        fun s(show: Boolean)
        fun q(state: L.Q_2)
    }

    class Callbacks(@JvmField val v: (TextFieldValue) -> Unit)
}

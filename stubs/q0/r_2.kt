// Compose UI graphics: Color as compiled code holds it (r_2, its packed value a), with the constants r_2.d (the grey of
// an unselected label), r_2.f (white) and the copy of a packed colour at another alpha (r_2.b).
package q0

import androidx.compose.ui.graphics.Color

class r_2(@JvmField val a: Long) {
    companion object {
        val d: Color = Color.Gray
        val f: Color = Color.White

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

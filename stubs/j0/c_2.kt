// Compose UI: Alignment constants in their companion's order (a TopStart, e Center, f CenterEnd, h BottomCenter, j Top,
// k CenterVertically, m Start,
// n CenterHorizontally).
package j0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
}

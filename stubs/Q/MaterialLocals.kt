// Compose material: LocalContentAlpha (Z_2.a), LocalContentColor (a0_2.a) and Colors (Q_2); LocalColors (T_2.a) is
// in T_2.java, as material keeps it internal to Kotlin callers.
package Q

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor

object Z_2 {
    @JvmField val a = LocalContentAlpha
}

object a0_2 {
    @JvmField val a = LocalContentColor
}

typealias Q_2 = androidx.compose.material.Colors

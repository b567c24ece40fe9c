// Compose foundation text (internal): the text layout result proxy (e0_2, its result d()), the default cursor
// thickness (u0_2.a, 2.dp) and the keyboard action runner (E_2).
package L

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

abstract class e0_2 {
    abstract fun d(): Proxy?

    abstract class Proxy {
        abstract val a: TextLayoutResult
    }
}

object u0_2 {
    val a: Dp = 2.dp
}

abstract class E_2

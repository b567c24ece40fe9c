// Compose UI: a size in sp, packed as compiled code passes a TextUnit (L: the unit 1 in bits 32 to 39, the value's
// float bits below), and painterResource(id) in compiled form (T).
package Ka

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object c_2 {
    @JvmStatic
    fun L(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun T(id: Int, composer: Composer, changed: Int): Painter = painterResource(id, composer, changed)
}

// Compose UI: an Int in sp (L, packed as compiled code passes text units) and painterResource by R id (T).
package Ka

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import joins.callComposable

object c_2 {
    @JvmStatic
    fun L(value: Int): Long = joins.packSp(value.toFloat())

    @JvmStatic
    fun T(id: Int, composer: Composer, changed: Int): Painter = callComposable(composer) { painterResource(id) }
}

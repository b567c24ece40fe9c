// Compose foundation layout: WindowInsetsHolder (x0_2), the insets a composition reads, as compiled code
// reads it: f is the system bars' insets, whose a and d give their bottom and top in pixels; v is the
// holders' map that Android keeps per view, read to initialise the class. e_2.e is the current holder.
package C

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import joins.callComposable
import java.util.WeakHashMap

class x0_2(@JvmField val f: Insets) {
    class Insets(private val insets: WindowInsets) {
        fun a(density: Density): Int = insets.getBottom(density)

        fun d(density: Density): Int = insets.getTop(density)
    }

    companion object {
        @JvmField val v = WeakHashMap<Any, x0_2>()
    }
}

object e_2 {
    @JvmStatic
    fun e(composer: Composer): x0_2 = callComposable(composer) { x0_2(x0_2.Insets(WindowInsets.systemBars)) }
}

// Compose UI platform (internal): a merged lambda; kind 19 gives the magnifier's centre (a shape: the origin, as no
// selection manager here knows one) and J0.q_2.l the empty inspector info.
package J0

import androidx.compose.ui.geometry.Offset

class G_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = Offset.Zero
}

object q_2 {
    @JvmField val l: Any? = null
}

// Ktor client: HttpClientConfig (h_2: engine config d, install a, expectSuccess g), a merged lambda (i_2: a plugin's
// config block, run on the config it is given; kind 21 the tab indicator's offset, from its animated Dp state) and the
// default-transformers plugin (b_2.j); their members are internal to Ktor.
package Jb

abstract class h_2 {
    @JvmField var d: Any? = null
    @JvmField var g: Boolean = false
    abstract fun a(plugin: Any?, configure: Any?)
}

class i_2(private val block: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        21 -> with(value as androidx.compose.ui.unit.Density) {
            androidx.compose.ui.unit.IntOffset((block as androidx.compose.runtime.State<androidx.compose.ui.unit.Dp>).value.roundToPx(), 0)
        }
        else -> (block as (Any?) -> Any?).invoke(value)
    }
}

object b_2 {
    @JvmField val j: Any? = null
}

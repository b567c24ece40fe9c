// Ktor client: HttpClientConfig (h_2: engine config d, install a, expectSuccess g), the plugin config
// block (i_2) and the default-transformers plugin (b_2.j); their members are internal to Ktor.
package Jb

abstract class h_2 {
    @JvmField var d: Any? = null
    @JvmField var g: Boolean = false
    abstract fun a(plugin: Any?, configure: Any?)
}

class i_2(private val block: Any?, private val kind: Int)

object b_2 {
    @JvmField val j: Any? = null
}

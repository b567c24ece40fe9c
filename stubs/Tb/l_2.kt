// Ktor client: a plugin key held by its companion (e), used by HttpClientConfig.install in compiled form.
package Tb

object l_2 {
    @JvmField val e: Any? = null
}

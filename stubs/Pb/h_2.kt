// Ktor client: a plugin key held by its companion (a), used by HttpClientConfig.install in compiled form.
package Pb

object h_2 {
    @JvmField val a: Any? = null
}

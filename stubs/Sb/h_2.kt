// Ktor client: a plugin key held by its companion (c), used by HttpClientConfig.install in compiled form.
package Sb

object h_2 {
    @JvmField val c: Any? = null
}

// Ktor client: a plugin key held by its companion (b), used by HttpClientConfig.install in compiled form.
package Pb

object g_2 {
    @JvmField val b: Any? = null
}

// Ktor client auth: the Auth plugin key held by its companion (b).
package io.ktor.client.plugins.auth

object g_2 {
    @JvmField val b: Any? = Auth
}

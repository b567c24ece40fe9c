// Stands for Ktor's client Auth plugin (ktor-client-auth, not served here): it installs on a client,
// keeps its providers and lets each add its header to the requests the client sends.
package io.ktor.client.plugins.auth

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey

class Auth private constructor() {
    val providers: MutableList<AuthProvider> = mutableListOf()

    companion object Plugin : HttpClientPlugin<Auth, Auth> {
        override val key: AttributeKey<Auth> = AttributeKey("Auth")

        override fun prepare(block: Auth.() -> Unit): Auth = Auth().apply(block)

        override fun install(plugin: Auth, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                plugin.providers.forEach { it.addRequestHeaders(context) }
            }
        }
    }
}

/** A way of signing requests that the Auth plugin keeps. */
interface AuthProvider {
    suspend fun addRequestHeaders(request: HttpRequestBuilder)
}

// Stands for Ktor's client bearer provider (ktor-client-auth, not served here): it loads a token once,
// sends it as the Authorization header and loads it again after clearToken().
package io.ktor.client.plugins.auth.providers

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

class BearerAuthProvider(private val loadToken: suspend () -> String?) : AuthProvider {
    private var token: String? = null

    fun clearToken() {
        token = null
    }

    override suspend fun addRequestHeaders(request: HttpRequestBuilder) {
        val bearer = token ?: loadToken()?.also { token = it } ?: return
        request.header(HttpHeaders.Authorization, "Bearer $bearer")
    }
}

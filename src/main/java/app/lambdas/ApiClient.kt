package app.lambdas

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import source.LocalUserAuthDataSource

/** HTTP clients for a partner's own URL, outside the middleware. */
object ApiClient {
    // Each request goes to url with the given headers; the user's auth token goes along unless
    // the headers bring their own authorization.
    fun createClient(url: String, headers: Map<String, String>, state: LocalUserAuthDataSource): HttpClient = HttpClient(CIO) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest {
            url(url)
            headers.filterKeys { it != "Content-Type" }.forEach { (name, value) -> header(name, value) }
            if ("Authorization" !in headers) state.getAuthToken().takeIf { it.isNotEmpty() }?.let { bearerAuth(it) }
        }
    }
}

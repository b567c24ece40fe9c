package network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import source.LocalUserAuthDataSource

/** The base URL when no testing environment is set; the .invalid domain never resolves. */
const val DEFAULT_MW_BASE_URL = "https://middleware.invalid/"

/**
 * The HTTP client of the middleware. Each request goes to the testing environment's base URL when
 * one is set, with its keys, and carries the stored auth token. Answers other than 2xx throw
 * ResponseException.
 */
fun middlewareHttpClient(auth: LocalUserAuthDataSource): HttpClient = HttpClient(CIO) {
    expectSuccess = true
    install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    defaultRequest {
        val (custom, env) = auth.hasCustomEnv()
        url(if (custom) env.mwBaseUrl.trimEnd('/') + "/" else DEFAULT_MW_BASE_URL)
        if (custom) {
            header("x-api-secret-key", env.apiSecretKey)
            header("x-app-key", env.tv1001AppKey)
        }
        auth.getAuthToken().takeIf { it.isNotEmpty() }?.let { bearerAuth(it) }
        contentType(ContentType.Application.Json)
    }
}

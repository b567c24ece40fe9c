/*
 * Fetches an auth token with a single-use client built from the URL, a JSON header and the
 * repository state.
 */
package app.account

import app1001.common.domain.model.subscription.AuthTokenResponse
import app.lambdas.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestAuthTokenRunner(
    url: String,
    repository: AuthRepository
): Result<String> {
    return runCatchingWithLog {
        val client = ApiClient.createClient(
            url = url,
            headers = mapOf("Content-Type" to "application/json"),
            state = repository.state
        )
        // use closes the client after the read, and a null token becomes "un_known".
        client.use { it.get {}.body<AuthTokenResponse>().token ?: "un_known" }
    }
}

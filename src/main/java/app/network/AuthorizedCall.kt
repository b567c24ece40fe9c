package app.network

import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import source.LocalUserAuthDataSource

/**
 * Runs a call that needs the signed-in user. A 401 answer means the session is gone, so the user
 * is marked logged out; every failure comes back as a failed Result.
 */
object AuthorizedCall {
    suspend fun <T> execute(state: LocalUserAuthDataSource, block: suspend () -> T): Result<T> =
        app1001.common.util.runCatchingWithLog { block() }.onFailure { error ->
            if (error is ResponseException && error.response.status == HttpStatusCode.Unauthorized) {
                state.setLoggedIn(false)
            }
        }
}

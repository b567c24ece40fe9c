/*
 * Runs the continuation handler with this scope and the request builder.
 */
package dispatch2

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.accountFind(
    handler: GetUserProfileContinuation,
    setTimeout: HttpRequestBuilder,
) {
    handler.invoke(this, setTimeout)
}

/*
 * Fetches the token for one content id, mapping a missing token to "".
 */
package app.account

class ContentTokenLoader(private val service: AuthRepository, private val contentId: String) {
    suspend fun load(): Result<String> = runCatchingWithLog {
        service.authApi().contentToken(contentId).token ?: ""
    }
}

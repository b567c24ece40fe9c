/*
 * Asks the auth API to prefetch one content id's token, discarding its reply.
 */
package app.account

class ContentTokenPrefetcher(private val service: AuthRepository, private val contentId: String) {
    suspend fun prefetch(): Result<Unit> = runCatchingWithLog {
        service.authApi().prefetchToken(contentId)
        Unit
    }
}

/*
 * Asks the content source to preload the current media's asset between two positions, but only for
 * logged-in users.
 */
package app.main.actions

private suspend fun MainViewModel.assetPreloadTask(startPosition: Long, endPosition: Long) {
    if (authStateHolder.authState.value.isLoggedIn()) {
        currentMedia?.asset?.id?.let { assetId ->
            contentSource.source.preload(assetId, startPosition.toInt(), endPosition.toInt())
        }
    }
}

package usecase

import source.MiddlewareDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the bookmarks kept on the device to the user's continue watching; one that reached the
 * backend is dropped from the device, a failed one stays for the next sync.
 */
class SyncLocalBookmarksWithRemoteUseCase(private val api: MiddlewareDataSource, private val scope: CoroutineScope) {
    fun handle() {
        scope.launch {
            for ((assetId, bookmark) in LocalBookmarks.pending.entries.toList()) {
                api.updateContinueWatching(bookmark.first, bookmark.second, assetId).onSuccess {
                    LocalBookmarks.pending.remove(assetId, bookmark)
                }
            }
        }
    }
}

package usecase

import java.util.concurrent.ConcurrentHashMap

/**
 * Bookmarks the player keeps on the device until they are synced: asset id to position and
 * duration in seconds.
 */
object LocalBookmarks {
    val pending = ConcurrentHashMap<String, Pair<Int, Int>>()

    fun put(assetId: String, positionSeconds: Int, durationSeconds: Int) {
        pending[assetId] = positionSeconds to durationSeconds
    }
}

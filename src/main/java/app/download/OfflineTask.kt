/*
 * Rewrites a content's track-state file after a download record changes. Both modes read the
 * stored entries, with TrackDefaults.defaults passed to the read, edit that list in memory and
 * write the whole list back. Mode 0 records the record's tracks with its state, and any other mode
 * removes them. An IOException is printed and the run ends early.
 */
package app.download

import bridge.CallbackHelper
import com.bitmovin.player.offline.OfflineContent
import downloadrecords.DownloadRecord
import java.io.IOException
import offlinestorage.OfflinePaths
import offlinestorage.TrackDefaults
import trackio.TrackStateFile
import tracks.TrackEntry

class OfflineTask(
    private val content: OfflineContent,
    private val helper: CallbackHelper,
    private val download: DownloadRecord,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val fileStorage = TrackStateFile(OfflinePaths.trackStateFile(content), 4)
                val created = helper.tracksOf(download).map { TrackEntry(it, download.state) }
                try {
                    val defaults = TrackDefaults.defaults
                    val current = arrayListOf(*fileStorage.read(*defaults))
                    // With no tracks in the record, every stored entry takes the record's state,
                    // e.g. three entries all become download.state.
                    if (created.isEmpty()) {
                        current.forEach { it.state = download.state }
                    } else {
                        // Matching is by identity: stored [A, B] with a created entry for B's
                        // track object gives [A, B-new], while an equal but distinct track object
                        // is not matched.
                        current.removeAll { ms -> created.any { it.track === ms.track } }
                        current.addAll(created)
                    }
                    fileStorage.write(*current.toTypedArray())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val fileStorage = TrackStateFile(OfflinePaths.trackStateFile(content), 4)
                val created = helper.tracksOf(download)
                try {
                    val defaults = TrackDefaults.defaults
                    val current = mutableListOf(*fileStorage.read(*defaults))
                    if (created.isEmpty()) {
                        // An empty track list clears the file entirely, not just this record's
                        // entries.
                        current.clear()
                    } else {
                        // Removes only entries whose track is the very same object as one of the
                        // record's tracks.
                        current.removeAll { ms -> created.any { it === ms.track } }
                    }
                    fileStorage.write(*current.toTypedArray())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}

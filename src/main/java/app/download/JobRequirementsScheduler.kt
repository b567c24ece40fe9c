/*
 * Keeps a platform job scheduled with the current download requirements only while some registered
 * download still needs downloading, and cancels it otherwise. Construction and every
 * requirements-state change both run reschedule, which reads the shared OfflineRegistry downloads,
 * compares the wanted requirements with the ones last scheduled, and then schedules a restart job
 * or resets. The requirements field records what is currently scheduled, with Requirements(0)
 * meaning nothing.
 */
package app.download

import android.content.Context
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import com.bitmovin.player.offline.service.BitmovinDownloadService
import offlinestate.OfflineRegistry

class JobRequirementsScheduler(
    private val context: Context,
    private val jobConfig: PlatformScheduler?,
    private var requirements: Requirements,
) : RequirementsWatcher.Listener {
    init {
        reschedule()
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        reschedule()
    }

    /**
     * Cancels only when something non-empty was recorded, so repeated resets cancel at most once
     * per scheduled job.
     */
    fun resetRequirements() {
        val requirements = Requirements(0)
        if (this.requirements != requirements) {
            jobConfig?.cancel()
            this.requirements = requirements
        }
    }

    fun reschedule(): Boolean {
        val downloads = OfflineRegistry.downloads
        // The registry's map is shared, so it is scanned under its own lock.
        val isPastDownload = synchronized(downloads) {
            downloads.values.any { it.needsDownload }
        }
        // With no scheduler nothing can be scheduled; the result is true only when no download is
        // pending.
        if (jobConfig == null) {
            return !isPastDownload
        }
        if (!isPastDownload) {
            // As the offline tracks do not need to be downloaded, the scheduled job is cancelled,
            // to allow temporary requirements not being met, when removing offline tracks.
            resetRequirements()
            return true
        }
        val requirements = OfflineRegistry.requirementsWatcher?.requirements
            ?: BitmovinDownloadService.DEFAULT_REQUIREMENTS
        // A platform that supports only part of the requirements returns a different set, so the
        // job is dropped and false reported.
        if (jobConfig.getSupportedRequirements(requirements) != requirements) {
            resetRequirements()
            return false
        }
        // Skips scheduling when these exact requirements are already scheduled.
        if (this.requirements == requirements) {
            return true
        }
        val scheduled = jobConfig.schedule(
            requirements,
            context.packageName,
            "androidx.media3.exoplayer.downloadService.action.RESTART",
        )
        if (!scheduled) {
            resetRequirements()
            return false
        }

        // Recorded only after scheduling succeeded, so a failed attempt leaves the empty marker
        // set by resetRequirements.
        this.requirements = requirements
        return true
    }
}

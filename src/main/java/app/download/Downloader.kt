/*
 * Runs offline downloads through Bitmovin's offline content manager, one per asset id, and mirrors
 * their state into the movie and episode lists of downloads. start writes the record, then builds
 * the stream source and a manager whose Listener picks the video options, processes them and
 * rewrites the record on progress, completion or error. Records change only under the downloads
 * lock, and managers only under the map's lock. After delete, late callbacks find no record to
 * change.
 */
package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.config.PreferencesRepository
import app.content.download.Downloads
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.isFree
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.OfflineContentOptions
import com.bitmovin.player.api.offline.OfflineOptionEntryAction
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import app.images.imageOfType
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import network.DEFAULT_MW_BASE_URL
import source.LocalUserAuthDataSource

/**
 * Downloads assets through the offline SDK into the app's files ("downloads/<id>") and keeps their
 * records in [downloads], where the details loaders and the downloads list read them. A premium
 * asset's source is protected: its offline licence is asked for before its content. With the
 * Wi-Fi-only setting on, a download asked for off Wi-Fi is queued and not started.
 */
class Downloader(
    private val context: Context,
    val downloads: Downloads,
    private val preferences: PreferencesRepository,
    private val auth: LocalUserAuthDataSource,
) {
    /**
     * Filled by start and emptied by delete; the listener callbacks read it too, so each access
     * locks the map.
     */
    private val managers = HashMap<String, OfflineContentManager>()

    /** The movies' and episodes' downloads, movies first. */
    val items: Flow<List<DownloadItem>> = downloads.movies.combine(downloads.episodes) { movies, episodes -> movies + episodes }

    private val location: String get() = File(context.filesDir, "downloads").path

    suspend fun start(asset: Asset) {
        val existing = (downloads.movies.value + downloads.episodes.value).firstOrNull { it.id == asset.id }
        // A running or completed download is left alone; only a new, failed or queued asset goes
        // on.
        if (existing != null && existing.state != DownloadState.Failed && existing.state != DownloadState.Queued) return
        // Anything but true from the preference counts as off.
        val held = preferences.downloadOnlyWifiFlow.first() == true && !onWifi()
        // The record is written before the hold check returns, so a held download still appears as
        // Queued.
        update(asset.id, itemOf(asset, if (held) DownloadState.Queued else DownloadState.Downloading))
        if (held) return
        val (custom, env) = auth.hasCustomEnv()
        // Trailing slashes are trimmed and one is added, so a custom base of "env/api//" becomes
        // "env/api/".
        val base = if (custom) env.mwBaseUrl.trimEnd('/') + "/" else DEFAULT_MW_BASE_URL
        val source = SourceConfig(base + "streams/" + asset.id, SourceType.Dash, asset.title)
        if (!asset.premiumContentType.isFree) source.drmConfig = WidevineConfig(base + "drm/license")
        val manager = OfflineContentManager.getOfflineContentManager(source, location, asset.id, Listener(asset.id), context)
        // Stored before getOptions so that onOptionsAvailable can find the manager by its id.
        synchronized(managers) { managers[asset.id] = manager }
        manager.getOptions()
    }

    /** A completed download's source on the device, or null while it has none. */
    fun offlineSourceConfig(id: String): SourceConfig? =
        synchronized(managers) { managers[id] }?.getOfflineSourceConfig()
            ?: File(File(location, id), "content").takeIf { it.exists() }?.let { SourceConfig(it.toURI().toString(), SourceType.Dash) }

    /** Stops the item's download if it runs and removes its files and record. */
    fun delete(item: DownloadItem) {
        // With a manager held, its deleteAll removes the content; without one, the id's directory
        // is removed directly.
        synchronized(managers) { managers.remove(item.id) }?.deleteAll() ?: File(location, item.id).deleteRecursively()
        // Both lists change under the same lock that update and change take, so no progress
        // callback writes between them.
        synchronized(downloads) {
            downloads.movies.value = downloads.movies.value.filter { it.id != item.id }
            downloads.episodes.value = downloads.episodes.value.filter { it.id != item.id }
        }
    }

    private fun onWifi(): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // No active network or no capabilities counts as off Wi-Fi, so a Wi-Fi-only download is
        // then queued.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun itemOf(asset: Asset, state: DownloadState): DownloadItem {
        val image = imageOfType(asset.images, Image.Type.Poster)?.url ?: asset.images.firstOrNull()?.url.orEmpty()
        return if (asset is Episode) {
            // Durations are stored in milliseconds, so 2700 becomes 2,700,000, and assetOf divides
            // them back.
            DownloadItemEpisode(asset.id, asset.tvShowId, state, asset.title, image, asset.duration * 1000L,
                seasonNumber = asset.seasonNumber, episodeNumber = asset.episodeNumber, packageType = asset.premiumContentType.packageType, showTitle = asset.showTitle)
        } else {
            // Any asset that is not an episode is recorded as a movie; one that is not a Movie
            // gets duration 0.
            DownloadItemMovie(asset.id, state, 0f, asset.title, image, ((asset as? Movie)?.duration ?: 0) * 1000L, packageType = asset.premiumContentType.packageType)
        }
    }

    /** The downloaded asset, as the player plays it from the device. */
    fun assetOf(item: DownloadItem): Asset {
        val images = listOf(Image(Image.Type.Poster, url = item.imageUrl))
        val type = PremiumContentType(item.packageType)
        // Integer division drops the leftover milliseconds: 2,700,500 becomes 2700.
        return when (item) {
            is DownloadItemEpisode -> Episode(item.id, item.title, images = images, duration = (item.duration / 1000).toInt(), episodeNumber = item.episodeNumber,
                seasonNumber = item.seasonNumber, tvShowId = item.showId, premiumContentType = type)
            is DownloadItemMovie -> Movie(item.id, item.title, images = images, duration = (item.duration / 1000).toInt(), premiumContentType = type)
            is DownloadItemShow -> Show(item.id, item.title, images = images, premiumContentType = type)
        }
    }

    /**
     * Removes the id from both lists and appends the item to the list its type matches, so an
     * updated record moves to the end; a null item or a show only removes it.
     */
    private fun update(id: String, item: DownloadItem?) {
        synchronized(downloads) {
            val movie = item as? DownloadItemMovie
            val episode = item as? DownloadItemEpisode
            downloads.movies.value = downloads.movies.value.filter { it.id != id } + listOfNotNull(movie)
            downloads.episodes.value = downloads.episodes.value.filter { it.id != id } + listOfNotNull(episode)
        }
    }

    /**
     * The read and the write happen under one lock; monitors are reentrant, so update takes the
     * same lock again without blocking. A record that was already deleted makes the callback a
     * no-op.
     */
    private fun change(id: String, block: (DownloadItem) -> DownloadItem) {
        synchronized(downloads) {
            val item = (downloads.movies.value + downloads.episodes.value).firstOrNull { it.id == id } ?: return
            update(id, block(item))
        }
    }

    private fun DownloadItem.with(state: DownloadState, progress: Float = this.progress, bytes: Long = downloadBytes) = when (this) {
        is DownloadItemMovie -> copy(state = state, downloadProgress = progress, downloadBytes = bytes)
        is DownloadItemEpisode -> copy(state = state, progress = progress, downloadBytes = bytes)
        is DownloadItemShow -> this
    }

    private inner class Listener(private val id: String) : OfflineContentManagerListener {
        override fun onOptionsAvailable(sourceConfig: SourceConfig, options: OfflineContentOptions) {
            // Every video option is marked for download; the other option lists are left as
            // offered.
            options.videoOptions.forEach { it.action = OfflineOptionEntryAction.Download }
            // If delete removed the manager in the meantime, nothing is processed.
            synchronized(managers) { managers[id] }?.process(options)
        }

        /**
         * Progress arrives as a percentage: 42.5 is stored as 0.425.
         */
        override fun onProgress(sourceConfig: SourceConfig, progress: Float) =
            change(id) { it.with(DownloadState.Downloading, progress / 100f) }

        /**
         * The byte count is the length of the same content file that offlineSourceConfig falls
         * back to, or 0 if that file is missing.
         */
        override fun onCompleted(sourceConfig: SourceConfig, options: OfflineContentOptions) =
            change(id) { it.with(DownloadState.Completed, 1f, File(File(location, id), "content").length()) }

        /**
         * A failed record may be started again, since start lets Failed through.
         */
        override fun onError(sourceConfig: SourceConfig, message: String) =
            change(id) { it.with(DownloadState.Failed) }

        override fun onDrmLicenseUpdated(sourceConfig: SourceConfig) = Unit
    }
}

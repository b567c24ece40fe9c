package app.downloads

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.RecommendationQuery
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import app.download.Downloader
import app.drm.DrmSessionHolder
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadItemShow
import downloadmodel.DownloadsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import usecase.MiddlewareUseCase

/**
 * The view model ServiceProvider builds in case 21: the downloads list, from the downloader.
 */
class DownloadsViewModel(
    val middlewareUseCase: MiddlewareUseCase,
    val recommendationQuery: RecommendationQuery,
    val remoteQuery: RemoteQuery,
    val remoteAction: RemoteAction,
    val drmSessionHolder: DrmSessionHolder,
    val preferencesRepository: PreferencesRepository,
    val downloader: Downloader,
) : ViewModel() {
    val items: StateFlow<List<DownloadItem>> = downloader.items.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val selectedShowId = MutableStateFlow("")

    /** The downloads page: the movies and, as one row each, the shows of the downloaded episodes; the show opened, if any. */
    val state: StateFlow<DownloadsState> = combine(items, selectedShowId) { items, showId ->
        val shows = items.filterIsInstance<DownloadItemEpisode>().groupBy { it.showId }
            .map { (id, episodes) -> DownloadItemShow(id, episodes.first().showTitle.ifEmpty { id }, episodes.first().imageUrl, episodes) }
        DownloadsState(showId.takeIf { id -> shows.any { it.id == id } }.orEmpty(), items.filterIsInstance<DownloadItemMovie>() + shows, false)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, DownloadsState("", emptyList(), true))

    /** A show's row opens its episodes; back closes them. */
    fun open(item: DownloadItem) {
        if (item is DownloadItemShow) selectedShowId.value = item.id
    }

    fun close() {
        selectedShowId.value = ""
    }

    /** A show's row deletes every episode of it. */
    fun delete(item: DownloadItem) = if (item is DownloadItemShow) item.episodes.forEach(downloader::delete) else downloader.delete(item)
}

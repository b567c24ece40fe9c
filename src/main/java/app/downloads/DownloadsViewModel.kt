package app.downloads

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.RecommendationQuery
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import app.download.Downloader
import app.drm.DrmSessionHolder
import app1001.common.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.SharingStarted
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

    fun delete(item: DownloadItem) = downloader.delete(item)
}

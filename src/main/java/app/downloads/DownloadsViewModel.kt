package app.downloads

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.RecommendationQuery
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import app.drm.DrmSessionHolder
import usecase.MiddlewareUseCase

/**
 * The view model ServiceProvider builds in case 21; constructor only so far.
 */
class DownloadsViewModel(
    val middlewareUseCase: MiddlewareUseCase,
    val recommendationQuery: RecommendationQuery,
    val remoteQuery: RemoteQuery,
    val remoteAction: RemoteAction,
    val drmSessionHolder: DrmSessionHolder,
    val preferencesRepository: PreferencesRepository,
) : ViewModel()

package app.subscription

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.RecommendationQuery
import app.content.loader.RemoteAction
import app.di.ComponentApplication
import app.drm.DrmSessionHolder
import usecase.MiddlewareUseCase

/**
 * The view model ServiceProvider builds in case 7; constructor only so far.
 */
class OnEachSpec(
    val middlewareUseCase: MiddlewareUseCase,
    val remoteAction6: RemoteAction,
    val remoteAction5: RemoteAction,
    val preferencesRepository: PreferencesRepository,
    val recommendationQuery: RecommendationQuery,
    val drmSessionHolder: DrmSessionHolder,
    val application: ComponentApplication,
) : ViewModel()

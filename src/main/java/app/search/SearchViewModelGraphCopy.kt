package app.search

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.ApiQuery
import app.drm.DrmSessionHolder
import app.holder.MultiHolder
import usecase.NetworkStateUseCase
import usecase.UserUseCase

/**
 * The view model ServiceProvider builds in case 18; constructor only so far. The class stands in
 * SearchViewModel.kt too, which is not in the build yet (its own names are missing); that copy
 * replaces this file when it comes in.
 */
class SearchViewModel(
    val apiQuery: ApiQuery,
    val multiHolder: MultiHolder,
    val userUseCase: UserUseCase,
    val preferencesRepository: PreferencesRepository,
    val networkStateUseCase: NetworkStateUseCase,
    val drmSessionHolder: DrmSessionHolder,
) : ViewModel()

package app.launch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.content.loader.ApiQuery
import kotlinx.coroutines.CoroutineDispatcher
import usecase.NetworkStateUseCase

/**
 * The view model ServiceProvider builds in case 0; constructor only so far.
 */
class LaunchViewModel(
    val ioDispatcher: CoroutineDispatcher,
    val savedStateHandle: SavedStateHandle,
    val networkStateUseCase: NetworkStateUseCase,
    val apiQuery: ApiQuery,
) : ViewModel()

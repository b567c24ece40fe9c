package app.subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.content.loader.RemoteAction
import app.content.loader.SessionQuery
import usecase.SessionUseCase

/**
 * The view model ServiceProvider builds in case 20; constructor only so far.
 */
class SubscriptionViewModel(
    val sessionUseCase: SessionUseCase,
    val savedStateHandle: SavedStateHandle,
    val remoteAction: RemoteAction,
    val sessionQuery: SessionQuery,
) : ViewModel()

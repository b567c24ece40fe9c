package app.consumer

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import app.content.loader.SessionQuery
import app.drm.DrmSessionHolder
import usecase.NetworkStateUseCase

/**
 * The view model ServiceProvider builds in case 12; constructor only so far.
 */
class Consumer(
    val accountAction: AccountAction,
    val connectivityMonitor: NetworkStateUseCase,
    val sessionQuery: SessionQuery,
    val networkMonitor: NetworkStateUseCase,
    val drmSessionHolder: DrmSessionHolder,
) : ViewModel()

package app.reducer

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import app.content.loader.SessionQuery
import app.drm.DrmSessionHolder
import usecase.NetworkStateUseCase

/**
 * The view model ServiceProvider builds in case 11; constructor only so far.
 */
class Reducer(
    val accountAction: AccountAction,
    val connectivityMonitor: NetworkStateUseCase,
    val sessionQuery: SessionQuery,
    val drmSessionHolder: DrmSessionHolder,
) : ViewModel()

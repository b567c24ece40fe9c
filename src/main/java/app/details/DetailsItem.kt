package app.details

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import usecase.NetworkStateUseCase

/**
 * The view model ServiceProvider builds in case 13; constructor only so far.
 */
class DetailsItem(
    val accountAction: AccountAction,
    val connectivityMonitor: NetworkStateUseCase,
) : ViewModel()

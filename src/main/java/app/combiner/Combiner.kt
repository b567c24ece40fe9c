package app.combiner

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import app.content.loader.AccountQuery
import app.content.loader.SessionQuery
import config.ConfigRepository
import usecase.NetworkStateUseCase

/**
 * The view model ServiceProvider builds in case 14; constructor only so far.
 */
class Combiner(
    val connectivityMonitor: NetworkStateUseCase,
    val accountAction: AccountAction,
    val sessionQuery: SessionQuery,
    val accountQuery: AccountQuery,
    val configRepository: ConfigRepository,
) : ViewModel()

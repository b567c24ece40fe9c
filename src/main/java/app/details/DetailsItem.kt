package app.details

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import usecase.NetworkStateUseCase

/**
 * The view model ServiceProvider builds in case 13. Its page closes on the event it sends (events).
 */
class DetailsItem(
    val accountAction: AccountAction,
    val connectivityMonitor: NetworkStateUseCase,
) : ViewModel() {
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 1)
}

package app.preferences

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import app.content.loader.AccountQuery
import usecase.NetworkUseCase

/**
 * The view model ServiceProvider builds in case 17. Its page closes on the event it sends (events).
 */
class PreferenceItem(
    val accountQuery: AccountQuery,
    val accountAction: AccountAction,
    val networkUseCase: NetworkUseCase,
) : ViewModel() {
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 1)
}

package app.consent

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import app.content.loader.AccountQuery

/**
 * The view model ServiceProvider builds in case 2. Its page closes on the event it sends (events).
 */
class ConsentSettings(
    val accountQuery: AccountQuery,
    val accountAction: AccountAction,
) : ViewModel() {
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 1)
}

package app.consent

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import app.content.loader.AccountQuery

/**
 * The view model ServiceProvider builds in case 2; constructor only so far.
 */
class ConsentSettings(
    val accountQuery: AccountQuery,
    val accountAction: AccountAction,
) : ViewModel()

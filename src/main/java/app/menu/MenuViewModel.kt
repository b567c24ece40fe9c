package app.menu

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction

/**
 * The view model ServiceProvider builds in case 5; constructor only so far.
 */
class MenuViewModel(
    val accountAction: AccountAction,
) : ViewModel()

package app.ui.actions

import androidx.lifecycle.ViewModel
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery

/**
 * The view model ServiceProvider builds in case 23; constructor only so far.
 */
class VoucherViewModel(
    val remoteAction: RemoteAction,
    val remoteQuery: RemoteQuery,
) : ViewModel()

package app.purchase

import androidx.lifecycle.ViewModel
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import app.di.ComponentApplication
import app.drm.DrmSessionHolder
import app.options.LoaderOptions
import source.LocalUserAuthDataSource

/**
 * The view model ServiceProvider builds in case 22; constructor only so far.
 */
class PurchaseViewModel(
    val localUserAuthDataSource: LocalUserAuthDataSource,
    val remoteAction: RemoteAction,
    val remoteQuery: RemoteQuery,
    val options: LoaderOptions,
    val application: ComponentApplication,
    val drmSessionHolder: DrmSessionHolder,
) : ViewModel()

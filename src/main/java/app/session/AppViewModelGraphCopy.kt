package app.session

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.AccountAction
import app.content.loader.AccountQuery
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import app.content.loader.SessionQuery
import app.drm.DrmSessionHolder
import kotlinx.coroutines.CoroutineDispatcher
import source.LocalUserAuthDataSource
import usecase.NetworkStateUseCase
import usecase.NetworkUseCase

/**
 * The view model ServiceProvider builds in case 9; constructor only so far. The class stands in
 * AppViewModel.kt too, which is not in the build yet (its own names are missing); that copy
 * replaces this file when it comes in.
 */
class AppViewModel(
    val accountAction: AccountAction,
    val networkUseCase: NetworkUseCase,
    val accountQuery: AccountQuery,
    val preferencesRepository: PreferencesRepository,
    val remoteQuery: RemoteQuery,
    val remoteAction: RemoteAction,
    val ioDispatcher: CoroutineDispatcher,
    val appInfo: Any,
    val localUserAuthDataSource: LocalUserAuthDataSource,
    val networkStateUseCase: NetworkStateUseCase,
    val drmSessionHolder: DrmSessionHolder,
    val sessionQuery: SessionQuery,
) : ViewModel()

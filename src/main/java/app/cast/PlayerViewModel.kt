package app.cast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.ApiAction
import app.content.loader.ApiQuery
import app.content.loader.CombinedAction
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import app.content.loader.SessionQuery
import app.di.ComponentApplication
import app.drm.DrmSessionHolder
import app.holder.MultiHolder
import app1001.common.domain.model.device.DeviceInfo
import app1001.core.network.ConnectivityManager
import config.ConfigRepository
import content.ContentLoader
import kotlinx.coroutines.CoroutineDispatcher
import usecase.NetworkStateUseCase

/**
 * The view model ServiceProvider builds in case 1: the player activity's, whose session plays its media.
 */
class PlayerViewModel(
    val configRepository: ConfigRepository,
    val drmSessionHolder: DrmSessionHolder,
    val remoteAction3: RemoteAction,
    val ioDispatcher: CoroutineDispatcher,
    val preferencesRepository: PreferencesRepository,
    val sessionQuery: SessionQuery,
    val remoteQuery3: RemoteQuery,
    val application: ComponentApplication,
    val remoteQuery1: RemoteQuery,
    val apiAction6: ApiAction,
    val networkStateUseCase: NetworkStateUseCase,
    val connectivityManager: ConnectivityManager,
    val apiQuery0: ApiQuery,
    val apiAction5: ApiAction,
    val savedStateHandle: SavedStateHandle,
    val multiHolder: MultiHolder,
    val combinedAction: CombinedAction,
    val deviceInfo: DeviceInfo,
    val appInfo: Any,
    val contentLoader: ContentLoader,
) : app.player.PlayerSession(application, savedStateHandle, deviceInfo, preferencesRepository)

package app.drm

import app.user.UserRepositoryProvider
import app1001.data.remote.RemoteSettingsHolder
import auth.SessionRepository
import app1001.common.domain.model.mika.MikaConfigurationResponse
import contracts.AppConfigStore
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands the session repository's configuration store (its AuthTokenManager, the config
 * repository's stores) and its user data repository to the view models.
 */
class DrmSessionHolder(val sessionRepository: SessionRepository) :
    RemoteSettingsHolder(sessionRepository.tokenManager as AppConfigStore), UserRepositoryProvider {
    override val repository get() = sessionRepository.dataRepository

    /** The Mika configuration as it is now and as it changes. */
    val stateFlow: StateFlow<MikaConfigurationResponse> get() = sessionRepository.tokenManager.mikaAppConfig
}

package app.drm

import app.user.UserRepositoryProvider
import app1001.data.remote.RemoteSettingsHolder
import auth.SessionRepository
import contracts.AppConfigStore

/**
 * Hands the session repository's configuration store (its AuthTokenManager, the config
 * repository's stores) and its user data repository to the view models.
 */
class DrmSessionHolder(val sessionRepository: SessionRepository) :
    RemoteSettingsHolder(sessionRepository.tokenManager as AppConfigStore), UserRepositoryProvider {
    override val repository get() = sessionRepository.dataRepository
}

package app.drm

import app1001.data.remote.RemoteSettingsHolder
import auth.SessionRepository
import contracts.AppConfigStore

/**
 * Hands the session repository's configuration store (its AuthTokenManager, the config
 * repository's stores) to the view models.
 */
class DrmSessionHolder(val sessionRepository: SessionRepository) :
    RemoteSettingsHolder(sessionRepository.tokenManager as AppConfigStore)

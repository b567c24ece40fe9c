package session

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.flow.StateFlow

/** The session as the player reads it: the Mika configuration and the user's sign-in state. */
class DrmSessionHolder(val repository: PlayerSessionRepository)

class PlayerSessionRepository(val configuration: StateFlow<MikaConfigurationResponse>, val state: StateFlow<AuthState>)

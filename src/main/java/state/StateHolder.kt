package state

import app1001.domain.repository.ProfileRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * Carries a state flow; an outer holder may wrap the inner holder that carries it. The outer holder
 * of the web-view configuration also carries the repository the user's profile syncs through.
 */
class StateHolder(val inner: StateHolder? = null, val profile: ProfileRepository? = null) {
    var state: StateFlow<Any?>? = null
}

package state

import kotlinx.coroutines.flow.StateFlow

/**
 * Carries a state flow; an outer holder may wrap the inner holder that carries it.
 */
class StateHolder(val inner: StateHolder? = null) {
    var state: StateFlow<Any?>? = null
}

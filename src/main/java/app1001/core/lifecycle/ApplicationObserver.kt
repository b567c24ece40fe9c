package app1001.core.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The application's state, held by the application from its start.
 */
class ApplicationObserver {
    // Set by the application as its activities start and stop.
    val isInForeground = MutableStateFlow(false)
}

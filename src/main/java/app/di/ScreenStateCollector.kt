package app.di

import app.dispatch2.MutableStateHolder
import app.navigation.NavigationHost

/**
 * Watches the navigation host's back-stack entries and returns to the splash
 * screen while the splash has not completed.
 */
class ScreenStateCollector(
    private val screen: NavigationHost,
    private val stateStore: MutableStateHolder,
) {
    suspend fun run() {
        // Kind 0 makes the collector treat x as the NavigationHost and y as a store holding
        // MainUiState.
        screen.screenEvents.collect(
            DispatchingCollector(0, x = screen, y = stateStore),
        )
    }
}

/*
 * Tracks family-mode off or on events based on showSafeModeSwitch, then requests the inverse of
 * the current safe-mode activation.
 */
package app.main.actions

suspend fun MainViewModel.toggleFamilyMode() {
    if (safeModeState.value.showSafeModeSwitch) AnalyticsRegistry.tracker()
        .track("switch_familymode_off") else {
        AnalyticsRegistry.tracker().track("switch_familymode_on")
        AnalyticsRegistry.tracker().track("turn_on_familymode")
    }

    updateSafeModeFromRemote(!activateSafeModeHolder.state.value.activateSafeMode)
}

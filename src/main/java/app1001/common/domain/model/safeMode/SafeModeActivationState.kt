package app1001.common.domain.model.safeMode

/**
 * The family (safe) mode: activateSafeMode is the user's switch, safeModeEnabled whether the
 * configuration offers safe mode at all.
 */
data class SafeModeActivationState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val activateSafeMode: Boolean = false,
    val safeModeEnabled: Boolean = false,
    val showRestrictionDialog: Boolean = false,
    // The popup offering to turn family mode on.
    val showSafeModeDialog: Boolean = false,
) {
    /** The switch shows where the configuration offers safe mode. */
    val showSafeModeSwitch: Boolean get() = safeModeEnabled
}

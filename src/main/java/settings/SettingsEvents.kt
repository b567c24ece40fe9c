package settings

/** The settings page's view model (ServiceProvider's case 3). */
typealias SettingsViewModel = app.settings.SettingsViewModel

/** The settings page's state: the sign-out's progress. */
typealias SettingsUiState = logout.LogoutState

/** What the settings page tells its view model. */
sealed interface SettingsEvent {
    /** Sign out, once confirmed. */
    data object Logout : SettingsEvent
}

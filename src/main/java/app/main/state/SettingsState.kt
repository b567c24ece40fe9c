package app.main.state

/** The cast error state, as the main destination reads it. */
typealias SettingsState = app.cast.ui.CastUiState

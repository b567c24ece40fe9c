package app1001.data.settings

// The user's settings are the preferences store; the names the main shell reads them by are in
// app.main.actions.SettingsJoins.
typealias UserSettingsRepository = app.config.PreferencesRepository

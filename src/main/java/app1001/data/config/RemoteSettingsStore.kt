package app1001.data.config

// The persisted backend settings are the config repository's stores; the names the main shell
// reads them by are in app.main.actions.SettingsJoins.
typealias RemoteSettingsStore = app.config.AppConfigRepository

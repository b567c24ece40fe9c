package app.settings

/** The consent settings page: each partner with whether the user consents to it. */
data class ConsentSettingsState(val consents: List<Pair<String, Boolean>> = emptyList())

typealias ConsentSettingsViewModel = app.consent.ConsentSettings

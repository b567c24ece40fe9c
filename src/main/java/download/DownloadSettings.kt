package download

import app.config.PreferencesRepository

/** The download settings the user chose, as the preferences keep them (Wi-Fi only). */
class DownloadSettings(val preferences: PreferencesRepository) {
    val onlyWifiFlow get() = preferences.downloadOnlyWifiFlow
}

/** The downloads' controller, with the settings they follow. */
class DownloadController(@JvmField val settings: DownloadSettings)

package app1001.common.domain.model

/** The user's application preferences: the language, and whether downloads wait for Wi-Fi. */
data class ApplicationPreferences(val localeCode: String, val downloadOnlyOnWifi: Boolean)

package preferences

import app.config.PreferencesRepository

/** The player's settings, kept in the app's preferences. */
class PlayerPreferences(val preferences: PreferencesRepository)

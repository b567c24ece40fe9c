/*
 * Holds the PreferencesReader given at construction, exposed read-only as preferencesReader.
 */
package settings

import storage.PreferencesReader

class SettingsProvider(val preferencesReader: PreferencesReader)

/*
 * Wraps a Preferences DataStore, exposing it only as the public dataStore property.
 */
package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesReader(val dataStore: DataStore<Preferences>)

// Stands for androidx.datastore.preferences' PreferenceDataStore, which wraps the file store.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package X1

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences

internal fun d_2(delegate: DataStore<Preferences>): DataStore<Preferences> = PreferenceDataStore(delegate)

// Stands for androidx.datastore's DataStore, read here as the Preferences store.
package T1

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

typealias h_2 = DataStore<Preferences>

// Stands for androidx.datastore.preferences' PreferencesSerializer: a is its instance.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package X1

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFileSerializer

object j_2 {
    @JvmField
    val a: Serializer<Preferences> = PreferencesFileSerializer
}

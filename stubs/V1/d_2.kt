// The name of the SharedPreferences that the preferences store migrates from: a is the name of
// that store itself, as androidx's SharedPreferencesMigration is usually given.
package V1

import store.StoreFileProducer

object d_2 {
    @JvmField
    val a: String = StoreFileProducer.PREFERENCES_NAME
}

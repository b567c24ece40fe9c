// Library calls the compiled screens of app.screens make: a navigation entry's arguments read as Android's Bundle reads
// them (a missing key gives null, or false), the current ViewModelStoreOwner read with the composer, and a class's
// stability flags ($stable, which the Compose compiler writes on each class it compiles).
package app.screens

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.SavedState
import androidx.savedstate.read
import joins.callComposable

fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }

fun SavedState.getBoolean(key: String): Boolean = read { getBooleanOrNull(key) } ?: false

fun LocalViewModelStoreOwner.getCurrent(composer: Composer): ViewModelStoreOwner? = callComposable(composer) { current }

/** The stability flags the Compose compiler wrote on [type]. */
fun stableFlags(type: Class<*>): Int = type.getField("\$stable").getInt(null)

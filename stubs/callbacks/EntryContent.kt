// Navigation Compose: DialogHost's content of a back stack entry (kind 20): the dialog destination's content for it.
package callbacks

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import navhost.DialogEntries

@Suppress("UNUSED_PARAMETER")
class EntryContent(private val kind: Int, private val destination: DialogNavigator.Destination, private val entry: NavBackStackEntry) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DialogEntries.content(destination, entry, composer, 0)
        }
    }
}

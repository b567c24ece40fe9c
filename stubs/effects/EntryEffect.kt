// Navigation Compose: DialogHost's DisposableEffect for a back stack entry (kind 12): when it leaves, the dialog
// navigator completes the entry's transition.
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import navhost.DialogEntries

@Suppress("UNUSED_PARAMETER")
class EntryEffect(private val kind: Int, private val navigator: DialogNavigator, private val entry: NavBackStackEntry) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { DialogEntries.onTransitionComplete(navigator, entry) }
}

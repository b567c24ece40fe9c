// Navigation Compose (internal to NavHost): the effect that completes the transitions of a back stack's entries when it
// leaves (BackStackDisposeEffect, kind 18: the transitions' entries the navigator has not completed), and an entry's
// destination content (EntryContentLambda, kind 11: the ComposeNavigator destination's content for the entry, which the
// library keeps internal, so it is reached through NavHostEntries).
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

@Suppress("UNUSED_PARAMETER")
class BackStackDisposeEffect(
    private val transitionsState: MutableState<*>,
    private val kind: Int,
    private val backStackState: MutableState<*>,
    private val navigator: ComposeNavigator,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        for (entry in transitionsState.value as Collection<*>) navigator.onTransitionComplete(entry as NavBackStackEntry)
    }
}

@Suppress("UNUSED_PARAMETER")
class EntryContentLambda(private val entry: NavBackStackEntry, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = NavHostEntries.content(entry, composer)
}

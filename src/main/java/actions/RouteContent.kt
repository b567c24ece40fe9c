package actions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.ui.actions.ScreenLambda3

/**
 * The content of the app settings route (kind 5: the settings item, push, the auth state, the family mode switch, the
 * safe-mode state, the settings actions) and of a container's "view all" page (kind 1: the user's subscription type,
 * the page, back, the play request, the graph's navigator, open an asset): the first-commit ScreenLambda3's settings
 * destination (its MoreScreen) and its category destination. NavHost hands a route's content its AnimatedContentScope
 * first, which ScreenLambda3 (the back stack entry, the composer, the flags) does not take.
 */
class RouteContent(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    sixth: Any?,
    kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    private val content = ScreenLambda3(first, second, third, fourth, fifth, sixth, kind)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        content.invoke(entry, composer, changed)
}

// Navigation Compose: NavHost(navController, startDestination, modifier, route, builder), called in compiled form.
// (The app-level members of this object, e.g. actionDialog, are not written here.)
package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import joins.callComposable

object ScreenComposables {
    @Suppress("UNCHECKED_CAST")
    fun navHost(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier?,
        route: String?,
        builder: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val build = builder as NavGraphBuilder.() -> Unit
        callComposable(composer) {
            NavHost(navController, startDestination, modifier ?: Modifier, route = route, builder = build)
        }
    }
}

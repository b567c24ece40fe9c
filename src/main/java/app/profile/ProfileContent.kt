package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app1001.common.domain.model.cms.Page

/**
 * The profile route's content. Stands in, with only the shape the graph builder (kind 9) needs,
 * until the profile screen (the settings job) is written; it draws nothing yet.
 */
class ProfileContent(
    private val page: Page,
    private val actionDispatcher: Function0<*>,
    private val navigateBack: Function0<*>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Unit
}

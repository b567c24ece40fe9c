package app.language

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.references.BoundFunctionReference

/**
 * The language selection route's content. Stands in, with only the shape the graph builder
 * (kind 9) needs, until the language screen (the settings job) is written; it draws nothing yet.
 */
class LanguageSelectionContent(
    private val exitMiniToFull: Function0<*>,
    private val selectLanguage: BoundFunctionReference,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Unit
}

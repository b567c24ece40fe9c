package language

import androidx.navigation.NavGraphBuilder
import app.navigation.RouteTitleContent
import composition.ComposableContent
import navgraph.screen
import session.SessionState

/**
 * Registers the language selection with back and the language change. Smaller form: the title,
 * until the settings job writes it.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.languageSelectionScreen(upPress: () -> Unit, profileState: SessionState) =
    screen("profile/languageSelection", content = ComposableContent(-1096281016, RouteTitleContent("language"), true))

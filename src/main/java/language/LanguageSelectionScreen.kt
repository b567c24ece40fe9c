package language

import androidx.navigation.NavGraphBuilder
import app.language.LanguageSelectionContent
import composition.ComposableContent
import navgraph.screen
import session.SessionState

/**
 * Registers the language selection with back and the language change ([profileState], the view
 * model's changeLanguage). The CMS page's route is "profile/languageSelection"; the settings
 * (MoreScreen) and NavigationActionLambda open it as "language".
 */
fun NavGraphBuilder.languageSelectionScreen(upPress: () -> Unit, profileState: SessionState) {
    val content = ComposableContent(-1096281016, LanguageSelectionContent(upPress, profileState, 1), true)
    screen("profile/languageSelection", content = content)
    screen("language", content = content)
}

package legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.RouteComposable
import app.settings.ui.SettingsScreenLambda
import composable.ComposableBlocks
import app1001.common.domain.model.cms.Page
import composition.ComposableContent
import legalpages.LegalPage
import navgraph.screen

/**
 * Registers a legal page (terms, privacy, help) on its route: the first-commit SettingsScreenLambda's kind 1 shows the
 * CMS page's title in a top bar with back and its text (HTML), aligned by the language code.
 */
fun NavGraphBuilder.legalPageScreen(page: Page, legalPage: LegalPage, languageCode: String, upPress: () -> Unit) =
    screen(
        legalPage.route,
        listOf(
            navArgument("pageId") {
                type = NavType.StringType
                defaultValue = page.id
            }
        ),
        content = ComposableContent(legalPage.route.hashCode(), LegalPageContent(page, languageCode, upPress), true)
    )

private class LegalPageContent(private val page: Page, private val languageCode: String, private val upPress: () -> Unit) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        val content = SettingsScreenLambda(page.title, upPress, page.contentText, languageCode)
        ComposableBlocks.remember(-632088119, currentComposer, content).invoke(currentComposer, 0)
    }
}

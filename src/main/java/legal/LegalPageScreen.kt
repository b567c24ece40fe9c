package legal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.RouteComposable
import app1001.common.domain.model.cms.Page
import composition.ComposableContent
import legalpages.LegalPage
import navgraph.screen

/**
 * Registers a legal page (terms, privacy, help) on its route: the CMS page's title and text. The
 * language code and back are for the settings job's screen.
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
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(page.title)
            Text(page.contentText)
        }
    }
}

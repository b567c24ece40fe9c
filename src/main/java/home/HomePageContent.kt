package home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.container.ContainerPage
import app.navigation.RouteComposable
import app.ui.search.SearchContentSlot
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import flows.ValueFlow
import rows.SwitchRow

/**
 * The content of a home page route (page/{pageId}): the page's title and search button (navigatorAction
 * opens the search) over its containers. A card's
 * tap opens the asset's details through the navigator (navigateToDetail); a card that plays (a live
 * or continue-watching one) sends the play request (playbackAction). A container's "view all"
 * opens its view-all page (navigateToSeeAll).
 */
class HomePageContent(
    private val authStateFlow: ValueFlow,
    private val userSubscriptionTypeFlow: ValueFlow,
    private val navigateToDetail: (Asset) -> Unit,
    private val playbackAction: (Asset) -> Unit,
    private val homeAction: () -> Unit,
    private val contextAction: (Asset) -> Unit,
    private val navigateToSeeAll: (String, String) -> Unit,
    private val homeFlag: Boolean,
    private val sessionNavigatorAction: () -> Unit,
    private val upPress: () -> Unit,
    private val navigatorAction: () -> Unit,
    private val detailStateAction: () -> Unit,
    private val graphAction: (String) -> Unit,
    private val headerLogoUrl: String,
    private val page: Page,
) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(page.title, Modifier.padding(16.dp).weight(1f))
                Box(Modifier.testTag("search_button")) { SearchContentSlot(navigatorAction) }
            }
            ContainerPage(page, navigateToDetail, playbackAction) { navigateToSeeAll(it.containerId, it.title) }
        }
        SwitchRow.trackScreen(page.title, "page")
    }
}

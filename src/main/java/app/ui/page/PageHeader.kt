package app.ui.page

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.ContainerClickHandler
import app.navigation.SearchNavigationAction
import app.player.dispatch.SubscriptionPlan
import app1001.common.domain.model.AuthState

/**
 * A page's header: the search icon (its action opens the search screen) and, with
 * [showPageTitleName], the page's title ([pageTitleNameString], the page's own [title] when empty).
 * Nothing tells what the header does with the navigation, its click handler, the user, the page's
 * index or whether the page is a content discovery one; it shows no more.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PageHeader(
    showPageTitleName: Boolean,
    headerSubscriptionPlan: SubscriptionPlan,
    searchNavigationAction: SearchNavigationAction,
    containerClickHandler: ContainerClickHandler,
    authState: AuthState,
    currentPageIndex: Int,
    isContentDiscovery: Boolean,
    title: String,
    pageTitleNameString: String,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        SearchActions(false, true, searchNavigationAction, searchNavigationAction, title)
        if (showPageTitleName) Text(pageTitleNameString.ifEmpty { title }, Modifier.padding(8.dp))
    }
}

/*
 * Lays out one CMS page as a vertical column: first a header, then the page's containers drawn by
 * ContainerScreens. The header is built from the page's title and content-discovery flag, plus the
 * caller's header plan, search action, click handler, auth state and page index. The callbacks and
 * the content subscription plan are passed through unchanged. The function keeps no state of its
 * own.
 */
package app.ui.page

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app.navigation.ContainerClickHandler
import app.navigation.NavigationActionLambda
import app.navigation.AssetClickAction
import app.navigation.SearchNavigationAction
import app.container.ContainerScreens
import app.events.ContainerEvents
import app.mapper.toContainers
import app.player.dispatch.SubscriptionPlan

@Composable
fun PageContent(
    page: Page,
    // CastCallbackAdapter (out: it reads a private member of Compose foundation) as the function type it is invoked as.
    containerCallback: (Any?) -> Unit,
    assetClickCallback: AssetClickAction,
    subscriptionPlan: SubscriptionPlan,
    premiumBannerListener: NavigationActionLambda,
    assetListener: (Any?) -> Unit,
    showPageTitleName: Boolean,
    searchNavigationAction: SearchNavigationAction,
    headerSubscriptionPlan: SubscriptionPlan,
    containerClickHandler: ContainerClickHandler,
    authState: AuthState,
    // app.ui.actions.SwitchedLambda (out of the build: it reads library internals) as its function type.
    goToSearch: (Any?, Any?) -> Any?,
    containerEvents: ContainerEvents,
    currentPageIndex: Int,
    pageTitleNameString: String
) {
    Column {
        // The header is emitted first in the Column, so it sits above the containers. It receives
        // headerSubscriptionPlan, not the subscriptionPlan that is passed to the containers.
        PageHeader(
            showPageTitleName,
            headerSubscriptionPlan,
            searchNavigationAction,
            containerClickHandler,
            authState,
            currentPageIndex,
            page.isContentDiscovery,
            page.title,
            pageTitleNameString
        )
        // The raw container list is converted again on every recomposition, because nothing
        // remembers the result.
        val containers = page.containerList.toContainers()
        // The first six arguments are positional, so their order must match ContainerScreens'
        // parameter order. Only goToSearch and containerEvents are passed by name.
        ContainerScreens(
            containers,
            containerCallback,
            assetClickCallback,
            subscriptionPlan,
            assetListener,
            premiumBannerListener,
            goToSearch = goToSearch,
            containerEvents = containerEvents
        )
    }
}

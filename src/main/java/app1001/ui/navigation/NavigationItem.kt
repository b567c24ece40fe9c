package app1001.ui.navigation

import app1001.common.domain.model.cms.Page

/**
 * One entry of the app's navigation, in the order the main screen builds its "more" entry:
 * title, icon, page, whether the page is premium, whether it needs a signed-in user, and route.
 * An empty route means the entry cannot be opened.
 */
data class NavigationItem(
    val title: String,
    val icon: String,
    val page: Page,
    val premium: Boolean,
    val loginRequired: Boolean,
    val route: String,
)

package app1001.ui.navigation

import app1001.common.domain.model.cms.Page

/**
 * One entry of the app's navigation. An empty route means the entry cannot be opened.
 */
data class NavigationItem(
    val route: String,
    val title: String,
    val icon: String,
    val page: Page,
)

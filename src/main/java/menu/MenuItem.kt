package menu

import app1001.common.domain.model.cms.Page

/** One row of the "more" page: its title, its icon (a drawable id as text), the page and route it opens. */
data class MenuItem(
    val title: String,
    val icon: String,
    val page: Page,
    val type: MenuItemType? = null,
    val route: String,
)

enum class MenuItemType {
    ABOUT_THE_APP, ACCOUNT_SETTINGS, FAMILY_MODE, HELP_CENTER, LANGUAGE_PREFERENCES, MANAGE_PAYMENT_METHOD,
    MY_SUBSCRIPTION, MY_WATCHLIST, LOGOUT, POLICY, PRIVACY_COOKIE_POLICY
}

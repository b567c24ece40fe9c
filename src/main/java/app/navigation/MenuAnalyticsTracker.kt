package app.navigation

import analytics.EventBuilder

/**
 * A navigation item's tap as an analytics event, by kind: 0 the first entry tapped again ("home_clicked"), 1 another
 * entry ("menu_clicked"), 2 the screen it opens ("navigation_item_clicked"), each with the item's title and route.
 */
fun MenuAnalyticsTracker(item: app1001.ui.navigation.NavigationItem, kind: Int): (Any?) -> Any? = { builder ->
    val event = builder as EventBuilder
    event.name = when (kind) {
        0 -> "home_clicked"
        1 -> "menu_clicked"
        else -> "navigation_item_clicked"
    }
    event.put("title", item.title)
    event.put("route", item.route)
    Unit
}

package tabs

/** A navigation item as the graph registers it: its route and its page. */
typealias TabRoute = app1001.ui.navigation.NavigationItem

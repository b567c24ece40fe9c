package navigation

/** A navigation entry, as the "more" page's button hands it on. */
typealias NavItem = app1001.ui.navigation.NavigationItem

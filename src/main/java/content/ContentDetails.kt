package content

/** A navigation item, as the menu's click events carry it. */
typealias ContentDetails = app1001.ui.navigation.NavigationItem

package menu

/** A navigation entry (a navigation item of the configuration), with its title and the page it opens. */
typealias NavigationEntry = app1001.ui.navigation.NavigationItem

package app.menu

/** A bottom-bar entry: a navigation item of the configuration. */
typealias MenuItem = app1001.ui.navigation.NavigationItem

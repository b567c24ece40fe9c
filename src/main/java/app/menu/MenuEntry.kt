package app.menu

/** A navigation entry (a bottom-bar or "more" item), with its route. */
typealias MenuEntry = app1001.ui.navigation.NavigationItem

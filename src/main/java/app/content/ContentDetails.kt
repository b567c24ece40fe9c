package app.content

/** The navigation item a screen's content belongs to (the shell's selected content details), by the name app.wrappers gives it. */
typealias ContentDetails = app1001.ui.navigation.NavigationItem

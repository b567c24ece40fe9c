package app.menu.collections

/** The navigation entries, in the bar's order. */
typealias EntryList = List<app1001.ui.navigation.NavigationItem>

package mappers

/** Turns a page's navigation menu into a navigation entry. */
typealias TopNavigationMenuMapper = app1001.ui.navigation.NavMenuToNavigationItemMapper

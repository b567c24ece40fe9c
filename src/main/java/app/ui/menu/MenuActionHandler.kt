package app.ui.menu

/** What opens a menu entry's route. */
typealias MenuActionHandler = menuactions.MenuActionHandler

package app.model

/** A bottom-bar menu entry (title, icon, route). */
typealias MenuItem = menu.MenuItem

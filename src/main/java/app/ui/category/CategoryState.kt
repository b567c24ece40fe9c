package app.ui.category

/** A category or "view all" page's state. */
typealias CategoryState = app.dispatch2.CategoryState

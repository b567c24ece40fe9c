package app.ui.components2

/** The category grid's ask for its next items (DialogHost.CategoryScreen's onLoadMore). */
typealias ItemList = () -> Unit

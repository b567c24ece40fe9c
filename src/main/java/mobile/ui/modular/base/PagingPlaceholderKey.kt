package mobile.ui.modular.base

/** The lazy-list key of the [index]th placeholder tile a rail shows while its first page loads. */
data class PagingPlaceholderKey(val index: Int)

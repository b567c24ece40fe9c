package app.content.paging

/** The paging code's name for a page of assets. */
typealias AssetsResult<T> = app.assets.AssetsResult<T>

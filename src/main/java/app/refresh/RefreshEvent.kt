package app.refresh

/** The event that refreshes a page's content. */
data object RefreshEvent

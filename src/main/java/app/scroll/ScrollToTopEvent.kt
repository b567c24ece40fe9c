package app.scroll

/** The event that scrolls a page back to its top. */
data object ScrollToTopEvent

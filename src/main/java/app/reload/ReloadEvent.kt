package app.reload

/** The event that reloads a page after it failed. */
data object ReloadEvent

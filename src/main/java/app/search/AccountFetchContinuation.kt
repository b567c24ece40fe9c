package app.search

/** A one-off effect of the search view model for its screen (opening an asset). */
interface AccountFetchContinuation

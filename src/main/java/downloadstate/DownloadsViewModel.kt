package downloadstate

/** The downloads page's view model. */
typealias DownloadsViewModel = app.downloads.DownloadsViewModel

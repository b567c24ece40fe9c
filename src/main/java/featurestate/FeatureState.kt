package featurestate

/** The about page's state: the app's name and version. */
typealias FeatureUiState = settings.AppInfo

/** The about page's view model: the first-commit InfoViewModel (ServiceProvider case 10). */
typealias FeatureViewModel = app.info.InfoViewModel

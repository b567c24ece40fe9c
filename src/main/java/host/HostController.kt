package host

/** What saves a language the user picks, by its code: the main view model's language change, which loads the app again in it. */
typealias HostController = (String) -> Any?

package listener

/** The TV guide's play request (the main view model's EventForwarder of the navigation graph). */
typealias GuideListener = app.di.EventForwarder

package account

/** The signed-in user's account details (phone number and email), as the account view model (AppViewModel) holds them. */
typealias AccountDetails = app.session.AppViewState

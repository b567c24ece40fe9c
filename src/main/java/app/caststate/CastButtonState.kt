package app.caststate

/** What the header's cast button follows: the header's state. */
typealias CastButtonState = app.navigation.HeaderState

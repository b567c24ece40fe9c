package app.navigation

/** A package details page's back (the navigator's pop), as ScreenContentLambda kind 21 casts it. */
typealias B_2 = () -> Unit

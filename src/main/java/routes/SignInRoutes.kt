package routes

/** The sign-in graph's route, with its builder. */
typealias SignInRoutes = auth.SignInRoutes

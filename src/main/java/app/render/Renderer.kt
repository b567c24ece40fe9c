package app.render

/** The navigation controller that shows the routes. */
typealias Renderer = androidx.navigation.NavController

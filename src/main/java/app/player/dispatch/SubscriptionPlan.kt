package app.player.dispatch

/**
 * The main screen's navigation as the page, its header and the screens take it (the search screen
 * casts it to the app navigator): open details, a container's "view all", sign-in or the subscription.
 */
typealias SubscriptionPlan = app.ui.main.ComposableLambda

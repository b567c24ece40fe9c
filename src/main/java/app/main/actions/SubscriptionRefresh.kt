/*
 * Reloads subscriptions through subscriptionLoader and discards the result.
 */
package app.main.actions

internal suspend fun MainViewModel.subscriptionRefresh() {
    subscriptionLoader.load()
}

package app.main.actions

/**
 * Reloads subscriptions; the returned result is not inspected here.
 */
private suspend fun MainViewModel.subscriptionRefresh() {
    subscriptionLoader.load()
}

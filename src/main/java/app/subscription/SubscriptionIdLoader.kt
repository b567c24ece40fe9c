/*
 * Copies the subscription id, package code and source from the saved navigation arguments into the
 * view model state, marks it loading, then starts loading and refreshing.
 */
package app.subscription

import kotlinx.coroutines.flow.update

class SubscriptionIdLoader(private val viewModel: SubscriptionViewModel) {
    suspend fun load(){
        // Absent arguments fall back to 0 or an empty string rather than failing.
        val subscriptionId = viewModel.savedStateHandle.get<Int>("subscription_id") ?: 0
        val packageCode = viewModel.savedStateHandle.get<Int>("package_code") ?: 0
        val subscriptionSource = viewModel.savedStateHandle.get<String>("subscription_source") ?: ""

        viewModel.state.update { state ->
            state.copy(
                subscriptionId = subscriptionId,
                packageCode = packageCode,
                subscriptionSource = subscriptionSource,
                isLoading = true
            )
        }
        viewModel.loadSubscription(packageCode, subscriptionSource)
        viewModel.refresh()
    }
}

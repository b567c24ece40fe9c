/*
 * Loads subscriptions and stores the first one as the active subscription state, or an empty
 * Subscription when none exist. It then starts a grace-period check in the view model scope.
 */
package app.main.actions

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
internal suspend fun MainViewModel.activeSubscriptionLoader() {
    subscriptionLoader
        .load()
        .onSuccess {
            val activeSubscription = it.subscriptions.firstOrNull() ?: Subscription()
            subscriptionState.update { activeSubscription }
            viewModelScope.launch { gracePeriodCheck() }
        }
}

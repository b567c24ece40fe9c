/*
 * Fetches the latest subscriptions from the view model's repository and finds the one whose id
 * equals the subscriptionId already in the view model state. It writes that subscription's
 * validity state, display expiry date and remaining hours back into the state flow. Both outcomes
 * clear isLoading; a failure is only logged and leaves the other fields as they were.
 */
package app.subscription

import app.util.DateFormats
import app.util.currentDateTime
import app.util.parseLocalDateTime
import app1001.common.domain.model.isp.SubscriptionValidityState
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.update
import timber.log.Timber

class LatestSubscriptionFetcher(private val viewModel: SubscriptionViewModel) {
    suspend fun fetch(){
        viewModel.repository.fetchLatest().fold(
            onSuccess = { response ->
                val subscriptionId =viewModel.state.value.subscriptionId
                val latestSubscription = response.subscriptions?.filterNotNull()?.find { it.id == subscriptionId }
                val validityState = latestSubscription?.let { it.getSubscriptionValidityState(it) } ?: SubscriptionValidityState.Hidden
                val expiryDate = latestSubscription?.expiryDate.orEmpty().takeIf { it.isNotBlank() }?.let {
                    ZonedDateTime.parse(it).format(DateFormats.displayDateFormatter)
                }.orEmpty()
                val days = latestSubscription?.expiryDate?.let { expiry ->
                    parseLocalDateTime(expiry)
                }?.let { time ->
                    Duration.between(
                        currentDateTime(),
                        time
                    ).toHours()
                }?.coerceAtLeast(0) ?: 0L

                viewModel.state.update {
                    it.copy(
                        response = response,
                        validityState = validityState,
                        days = days,
                        expiryDate = expiryDate,
                        isLoading = false
                    )
                }
            },
            onFailure = {
                Timber.d(it)
                viewModel.state.update { state -> state.copy(isLoading = false) }
            }
        )
    }
}

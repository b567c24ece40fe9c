package app.content.loader

import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.subscription.Subscription
import app1001.common.service.login.model.SubscriptionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// The use cases the account view model (AppViewModel) takes, as the graph's merged use-case
// classes serve them.

/** A countdown in seconds, from its first value. */
interface CountdownUseCase {
    fun countdownFlow(): Flow<Int>

    fun initialCountdown(): Int
}

/** The user's subscriptions, latest first. */
interface FetchSubscriptionUseCase {
    suspend operator fun invoke(): Result<SubscriptionResponse>
}

/** The user's latest subscription; null when the user never subscribed. */
interface FetchLatestSubscriptionUseCase {
    suspend fun dispatch(): Result<Subscription?>
}

/** The stored Mika configuration: its current value, and its changes. */
interface GetConfigurationUseCase {
    val configFlow: StateFlow<MikaConfigurationResponse>

    fun get(): MikaConfigurationResponse = configFlow.value
}

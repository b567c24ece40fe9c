package app1001.common.service.login.model

import app1001.common.domain.model.subscription.Subscription
import kotlinx.serialization.Serializable

/** The answer of svod/subscription: the user's subscriptions, latest first. */
@Serializable
data class SubscriptionResponse(val subscriptions: List<Subscription> = emptyList())

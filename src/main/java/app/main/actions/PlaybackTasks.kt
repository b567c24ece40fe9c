package app.main.actions

import app1001.common.domain.model.AssetMedia
import app1001.common.domain.model.Media
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.isp.RestrictionType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.isFree
import app1001.core.connection.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Loads the asset with the given id and handles it as clicked: its trailer when trailer is set,
 * else the asset. A failed load is only logged.
 */
class ContentLoadTask(
    private val viewModel: MainViewModel,
    private val assetId: String,
    private val trailer: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchUseCase.getAsset(assetId)
            .onSuccess { asset -> viewModel.onEvent(UiEvent.MediaClicked(if (trailer) TrailerMedia(asset) else AssetMedia(asset))) }
            .onFailure { Timber.d(it) }
    }
}

/**
 * Free content for a logged-in user plays at once.
 */
class FreeMediaPlaybackTask(
    private val viewModel: MainViewModel,
    private val media: Media,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEffects.send(MediaEffect(media))
    }
}

/**
 * Premium content plays when one of the user's subscriptions grants its package. Otherwise a user
 * without any subscription is sent to subscribe, and a subscriber whose packages do not cover it
 * sees the restriction. When the subscriptions cannot be read, an offline app refetches its data
 * and an online one sends the user to subscribe.
 */
class PremiumMediaPlaybackTask(
    private val viewModel: MainViewModel,
    private val premiumContentType: PremiumContentType,
    private val media: Media,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentUseCase.subscriptionMask()
            .onSuccess { mask ->
                // Free content always plays; otherwise one shared package bit is enough.
                if (premiumContentType.isFree() || (mask and premiumContentType.packageType) != 0) {
                    viewModel.navigationEffects.send(MediaEffect(media))
                } else if (isFree(mask)) {
                    viewModel.navigationEffects.send(SubscriptionFlow(false, media.asset.id))
                } else {
                    viewModel.mutableUiState.update {
                        it.copy(restrictionType = RestrictionType.valueFor(premiumContentType))
                    }
                }
            }
            .onFailure { exception ->
                val connectivityManager = viewModel.connectivityManager
                if (connectivityManager.currentStatus(connectivityManager.context) == NetworkStatus.Disconnected) {
                    viewModel.refreshApplicationData()
                } else {
                    viewModel.navigationEffects.send(SubscriptionFlow(false, media.asset.id))
                }
                Timber.d(exception)
            }
    }
}

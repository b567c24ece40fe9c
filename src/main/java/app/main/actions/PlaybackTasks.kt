package app.main.actions

import app1001.common.domain.model.mediaOf
import app1001.common.domain.model.Media
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.coroutines.CoroutineScope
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
            .onSuccess { asset -> viewModel.onEvent(UiEvent.MediaClicked(if (trailer) TrailerMedia(asset) else mediaOf(asset))) }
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
 * Premium content: the access check (premiumContentAccessCheck) plays it, sends the user to
 * subscribe or shows the restriction.
 */
class PremiumMediaPlaybackTask(
    private val viewModel: MainViewModel,
    private val premiumContentType: PremiumContentType,
    private val media: Media,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.premiumContentAccessCheck(premiumContentType, media)
    }
}

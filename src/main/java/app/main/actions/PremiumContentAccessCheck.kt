/*
 * Decides what happens when premium media is requested. After a subscription load, playable
 * content is sent as a media effect, free-tier users go to the subscription flow, and other users
 * get a restriction type in the UI state. If the load fails, a disconnected state triggers startup
 * sync; otherwise the subscription flow starts.
 */
package app.main.actions

import app1001.common.domain.model.Media
import app1001.common.domain.model.isp.RestrictionType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import app1001.common.domain.model.subscription.isFree
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun MainViewModel.premiumContentAccessCheck(
    premiumContentType: PremiumContentType,
    media: Media,
) {
    subscriptionLoader
        .load()
        .onSuccess {
            // Reads the held access level, not the loaded result.
            val accessLevel = accessLevelHolder.level.value
            if (accessLevel.canPlay(premiumContentType)) {
                sendEffect(MediaEffect(media))
            } else {
                if (accessLevel.isFree) {
                    emitTo(eventChannel, SubscriptionFlow(false, media.asset!!.id))
                } else {
                    appUiState.update {
                        it.copy(restrictionType = RestrictionType.valueFor(media.asset!!.premiumContentType))
                    }
                }
            }
        }
        .onFailure { exception ->
            if (connectivityManager.checkState(connectivityManager.state) is ConnectionDisconnected) {
                launchStartupSync()
            } else {
                emitTo(eventChannel, SubscriptionFlow(false, media.asset!!.id))
            }
            Timber.d(exception)
        }
}

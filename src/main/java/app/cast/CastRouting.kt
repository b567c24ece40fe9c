package app.cast

import app.main.actions.MediaEffect
import app.player.dispatch.StateCollector
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mobile.app.Mobile1001Activity

/**
 * When a session that was playing ends, playback goes on from the device's position: once the
 * session is no longer connected, the play routing starts the local player. No first-commit file
 * does this for media cast from the main screen: the player SDK's PlaybackController
 * (app/playback/cast) hands the device's position back only to a player that is open.
 */
class CastEndedEffect(private val activity: Mobile1001Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.castViewModel.ended.collect { (media, position) ->
            when (val asset = media.asset) {
                is Movie -> asset.progressInSeconds = position.toInt()
                is Episode -> asset.progressInSeconds = position.toInt()
            }
            activity.castViewModel.status.first { it.connectionState != CastConnectionState.CONNECTED }
            StateCollector(activity, 18).emit(MediaEffect(media))
        }
    }
}

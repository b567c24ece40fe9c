package app.cast

import androidx.lifecycle.lifecycleScope
import app.di.CastMediaLoader
import app.di.startLocalPlayer
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.Movie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobile.app.Mobile1001Activity

/**
 * The play request's cast branch (app/player/dispatch StateCollector kind 18): while a session is
 * connected the media is loaded on the cast device, and true is returned; false otherwise.
 */
fun castToDevice(activity: Mobile1001Activity, media: Media): Boolean {
    val launcher = activity.castLauncher
    if (!launcher.isConnected) return false
    launcher.media = media
    val loader = CastMediaLoader(media, activity, media.asset.title, media.asset.description, launcher)
    activity.lifecycleScope.launch { loader(this) }
    return true
}

/** When a session that was playing ends, playback goes on in the local player from the device's position. */
class CastEndedEffect(private val activity: Mobile1001Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.castLauncher.ended.collect { (media, position) ->
            when (val asset = media.asset) {
                is Movie -> asset.progressInSeconds = position.toInt()
                is Episode -> asset.progressInSeconds = position.toInt()
            }
            startLocalPlayer(activity, media)
        }
    }
}

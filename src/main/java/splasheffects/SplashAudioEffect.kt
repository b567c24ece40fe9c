package splasheffects

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The splash sound's effect: the player stops and is released when the splash leaves. */
@Suppress("UNUSED_PARAMETER")
class SplashAudioEffect(scope: DisposableEffectScope, private val player: MediaPlayer?) : DisposableEffectResult {
    override fun dispose() {
        player?.run {
            if (isPlaying) stop()
            release()
        }
    }
}

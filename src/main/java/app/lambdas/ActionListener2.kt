package app.lambdas

import android.media.MediaPlayer
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import app.cast.ui.AppViewState

/**
 * The splash audio effect (kind 28): plays the audio found at the state's trackingId while the
 * splash is shown and releases the player when it leaves the composition.
 */
class ActionListener2(private val state: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DisposableEffectScope
        val splash = state as AppViewState
        // Any failure while creating or preparing the player is caught. Playback starts once the
        // player is prepared.
        val mediaPlayer = runCatching {
            MediaPlayer().apply {
                runCatching {
                    setDataSource(splash.trackingId)
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }.onFailure { release() }.getOrThrow()
            }
        }
        mediaPlayer.exceptionOrNull()?.let { Log.w("SplashAudio", "Failed to initialize splash audio", it) }
        val player = mediaPlayer.getOrNull()
        return scope.onDispose { player?.release() }
    }
}

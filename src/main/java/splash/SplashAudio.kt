package splash

import android.media.MediaPlayer

/** The splash's sound: where it is played from. */
class SplashAudio(val source: String)

/** Starts a player once it is prepared. */
class StartOnPrepared : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) = player.start()
}

package app.player

import app.player.dispatch2.CallbackDispatcher
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.reflect.KClass

/**
 * Hands the player's events to its view model: each goes through CallbackDispatcher's kind for it
 * (20 ready, 21 playing, 22 warning, 23 error, 24 to 26 ads, 27 finished, 28 seek, 29 time).
 */
class PlayerEventHandler(val host: BaseBitmovinPlayer) {
    init {
        listen(PlayerEvent.Ready::class, "onReady", 20)
        listen(PlayerEvent.Playing::class, "onPlaying", 21)
        listen(PlayerEvent.Warning::class, "onWarning", 22)
        listen(PlayerEvent.Error::class, "onError", 23)
        listen(PlayerEvent.AdStarted::class, "onAdStarted", 24)
        listen(PlayerEvent.AdFinished::class, "onAdFinished", 25)
        listen(PlayerEvent.AdBreakFinished::class, "onAdBreakFinished", 26)
        listen(PlayerEvent.PlaybackFinished::class, "onPlaybackFinished", 27)
        listen(PlayerEvent.Seek::class, "onSeek", 28)
        listen(PlayerEvent.TimeChanged::class, "onTimeChanged", 29)
    }

    private fun <E : Event> listen(type: KClass<E>, name: String, selector: Int) {
        val dispatcher = CallbackDispatcher(1, this, PlayerEventHandler::class.java, name, "$name(L${type.java.name.replace('.', '/')};)V", 0, selector)
        host.player.on(type) { dispatcher(it) }
    }

    /** A source was loaded: the player is set up for it (the reducer follows the source's events). */
    fun handleLoad() = Unit

    /** Playback started. */
    fun handlePlay() = Unit
}

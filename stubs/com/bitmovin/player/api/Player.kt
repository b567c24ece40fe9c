// Stand-in for the Bitmovin Player SDK's Player (com.bitmovin.player.api.Player), which no registry here serves.
// No rendering: it keeps its source, state and position, offers the source's tracks, and raises the events
// the app subscribes to (Ready on load; Play and Playing; Paused; Seek and Seeked; TimeChanged each second
// of playback on the main looper; PlaybackFinished at the end of a known duration; Destroy).
package com.bitmovin.player.api

import android.content.Context
import android.os.Looper
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import kotlin.reflect.KClass

class Player private constructor(val config: PlayerConfig) {
    private class Handler(val eventClass: KClass<*>, val key: Any, val run: (Event) -> Unit)
    private val handlers = java.util.concurrent.CopyOnWriteArrayList<Handler>()
    private val main = android.os.Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (!isPlaying) return
            currentTime += 1.0
            if (duration > 0 && currentTime >= duration) {
                currentTime = duration
                isPlaying = false
                emit(PlayerEvent.TimeChanged(currentTime))
                emit(PlayerEvent.PlaybackFinished())
                return
            }
            emit(PlayerEvent.TimeChanged(currentTime))
            main.postDelayed(this, 1000)
        }
    }

    var source: Source? = null
        private set
    var isPlaying = false
        private set
    val isPaused get() = source != null && !isPlaying
    var currentTime = 0.0
        private set
    /** The source's length in seconds; 0 while unknown. */
    var duration = 0.0
    var isMuted = false
        private set
    var volume = 100
    var audio: AudioTrack? = null
        private set
    var subtitle: SubtitleTrack? = null
        private set
    val availableAudio: List<AudioTrack> get() = source?.config?.audioTracks.orEmpty()
    val availableSubtitles: List<SubtitleTrack> get() = source?.config?.subtitleTracks.orEmpty()

    fun load(sourceConfig: SourceConfig) = load(Source.create(sourceConfig))

    fun load(source: Source) {
        unload()
        this.source = source
        audio = availableAudio.firstOrNull()
        emit(PlayerEvent.Ready())
    }

    fun unload() {
        main.removeCallbacks(tick)
        source = null
        isPlaying = false
        currentTime = 0.0
    }

    fun play() {
        if (source == null || isPlaying) return
        isPlaying = true
        emit(PlayerEvent.Play(currentTime))
        emit(PlayerEvent.Playing(currentTime))
        main.postDelayed(tick, 1000)
    }

    fun pause() {
        if (!isPlaying) return
        isPlaying = false
        main.removeCallbacks(tick)
        emit(PlayerEvent.Paused(currentTime))
    }

    fun seek(time: Double) {
        if (source == null) return
        val to = if (duration > 0) time.coerceIn(0.0, duration) else time.coerceAtLeast(0.0)
        emit(PlayerEvent.Seek(currentTime, to))
        currentTime = to
        emit(PlayerEvent.Seeked())
    }

    fun mute() { isMuted = true }
    fun unmute() { isMuted = false }

    fun setAudio(trackId: String) {
        audio = availableAudio.firstOrNull { it.id == trackId } ?: return
        emit(PlayerEvent.AudioChanged(audio))
    }

    fun setSubtitle(trackId: String?) {
        subtitle = availableSubtitles.firstOrNull { it.id == trackId }
        emit(PlayerEvent.SubtitleChanged(subtitle))
    }

    fun destroy() {
        unload()
        emit(PlayerEvent.Destroy())
        handlers.clear()
    }

    /** Whether an ad plays now; the stand-in plays no ads. */
    val isAd: Boolean get() = false

    @Suppress("UNCHECKED_CAST")
    fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit) {
        handlers += Handler(eventClass, action) { e -> action(e as E) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : Event> on(eventClass: Class<E>, listener: EventListener<in E>) {
        handlers += Handler(eventClass.kotlin, listener) { e -> listener.onEvent(e as E) }
    }

    fun <E : Event> off(eventClass: Class<E>, listener: EventListener<in E>) {
        handlers.removeAll { it.eventClass == eventClass.kotlin && it.key === listener }
    }

    /** Removes the handler [action] was added with (function references compare equal by target). */
    fun off(action: Function<*>) {
        handlers.removeAll { it.key == action }
    }

    fun <E : Event> subscribe(eventClass: KClass<E>, action: (E) -> Unit) = on(eventClass, action)

    /** The handler runs for the first such event only. */
    fun <E : Event> subscribeOnce(eventClass: KClass<E>, action: (E) -> Unit) {
        var entry: Handler? = null
        entry = Handler(eventClass, action) { e ->
            handlers.remove(entry)
            @Suppress("UNCHECKED_CAST")
            action(e as E)
        }
        handlers += entry
    }

    private fun emit(event: Event) {
        handlers.filter { it.eventClass.isInstance(event) }.forEach { it.run(event) }
    }

    companion object {
        fun create(context: Context, playerConfig: PlayerConfig = PlayerConfig()): Player = Player(playerConfig)
    }
}

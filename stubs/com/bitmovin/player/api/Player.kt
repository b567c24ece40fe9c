// Stand-in for the Bitmovin Player SDK's Player (com.bitmovin.player.api.Player), which no registry here serves.
// No rendering: it loads a source's manifest (a JSON description: duration, audio and subtitle tracks, video
// qualities; a file URL is read from the device) through its network configuration, keeps its source, state and
// position, offers the tracks and qualities, and raises the events the app subscribes to (Ready once the manifest
// is read, Error when it can't be; Play and Playing; Paused; Seek and Seeked; TimeChanged each second of playback
// on the main looper; PlaybackFinished at the end of a known duration; Destroy). play() and seek() before Ready
// take effect once it is ready. It plays the ads scheduled on it (see scheduleAd), and its cast side
// (app.playback.player.PlayerCasting) follows the app's cast sessions.
package com.bitmovin.player.api

import android.content.Context
import android.os.Looper
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.VideoQuality
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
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
            val playing = adBreak
            if (playing != null || breakLoading) {
                if (playing != null) {
                    adTime += 1.0
                    if (adTime >= adDurations[adIndex]) finishAd(playing) else emit(PlayerEvent.TimeChanged(adTime))
                }
                main.postDelayed(this, 1000)
                return
            }
            val from = contentTime
            contentTime += 1.0
            if (duration > 0 && contentTime >= duration) {
                contentTime = duration
                isPlaying = false
                emit(PlayerEvent.TimeChanged(contentTime))
                emit(PlayerEvent.PlaybackFinished())
                return
            }
            emit(PlayerEvent.TimeChanged(contentTime))
            scheduledAds.firstOrNull { !it.played && it.position > from && it.position <= contentTime }?.let { startBreak(it) }
            main.postDelayed(this, 1000)
        }
    }

    var source: Source? = null
        private set
    var isPlaying = false
        private set
    val isPaused get() = source != null && !isPlaying
    private var contentTime = 0.0
    /** Seconds into the source; while an ad plays, into the ad. */
    var currentTime: Double
        get() = if (adBreak != null) adTime else contentTime
        private set(value) {
            contentTime = value
        }
    /** The source's length in seconds; 0 while unknown. */
    var duration = 0.0
    var isMuted = false
        private set
    var volume = 100
    var audio: AudioTrack? = null
        private set
    var subtitle: SubtitleTrack? = null
        private set
    val availableAudio: List<AudioTrack> get() = manifestAudio.ifEmpty { source?.config?.audioTracks.orEmpty() }
    val availableSubtitles: List<SubtitleTrack> get() = manifestSubtitles.ifEmpty { source?.config?.subtitleTracks.orEmpty() }

    /** The source's renditions, from its manifest. */
    var availableVideoQualities: List<VideoQuality> = emptyList()
        private set
    var videoQuality: VideoQuality? = null
        private set
    private var manifestAudio: List<AudioTrack> = emptyList()
    private var manifestSubtitles: List<SubtitleTrack> = emptyList()
    var isLive = false
        private set
    /** How far back a live stream can be played from, in seconds (negative); 0 for on-demand sources. */
    val maxTimeShift: Double get() = 0.0
    var timeShift = 0.0
        private set
    var playbackSpeed = 1f
    /** The player's cast side, which follows the app's cast sessions. */
    private var casting: app.playback.player.PlayerCasting? = null
    private var ready = false
    private var playWhenReady = false
    private var generation = 0

    fun load(sourceConfig: SourceConfig) = load(Source.create(sourceConfig))

    fun load(source: Source) {
        // Ads scheduled since the last load are this source's; older ones go.
        scheduledAds.removeAll { it.loads != loads }
        loads++
        reset()
        this.source = source
        val loading = ++generation
        val url = source.config.url
        Thread {
            val manifest = runCatching { fetch(url, if (source.config.type == com.bitmovin.player.api.source.SourceType.Hls) HttpRequestType.ManifestHls else HttpRequestType.ManifestDash) }
            main.post {
                if (loading != generation) return@post
                manifest.onSuccess { read(it) }.onFailure { emit(PlayerEvent.Error(2001, "Could not load the source: ${it.message}")) }
            }
        }.start()
    }

    // The manifest's text, asked through the network configuration (which may send it elsewhere).
    private fun fetch(url: String, type: HttpRequestType): String {
        if (url.startsWith("file:")) return java.io.File(java.net.URI(url)).readText()
        val request = config.networkConfig.preprocessHttpRequestCallback?.preprocessHttpRequest(type, HttpRequest(url))?.get() ?: HttpRequest(url)
        val connection = java.net.URL(request.url).openConnection() as java.net.HttpURLConnection
        request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        try {
            if (connection.responseCode >= 400) throw java.io.IOException("HTTP ${connection.responseCode}")
            return connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
    }

    private fun read(manifest: String) {
        val json = runCatching { org.json.JSONObject(manifest) }.getOrNull()
        fun tracks(key: String) = (0 until (json?.optJSONArray(key)?.length() ?: 0)).map { json!!.getJSONArray(key).getJSONObject(it) }
        json?.optDouble("duration")?.takeIf { !it.isNaN() }?.let { duration = it }
        isLive = json?.optBoolean("live") ?: false
        manifestAudio = tracks("audio").map { AudioTrack(it.getString("id"), it.optString("label"), it.optString("language")) }
        manifestSubtitles = tracks("subtitles").map { SubtitleTrack(it.getString("id"), it.optString("label"), it.optString("language"), isForced = it.optBoolean("forced")) }
        availableVideoQualities = tracks("qualities").map { VideoQuality(it.getString("id"), it.optString("label"), it.optInt("bitrate"), it.optInt("height")) }
        audio = availableAudio.firstOrNull()
        ready = true
        emit(PlayerEvent.Ready())
        if (playWhenReady) play()
    }

    fun unload() {
        scheduledAds.clear()
        reset()
    }

    private fun reset() {
        main.removeCallbacks(tick)
        adBreak = null
        breakLoading = false
        generation++
        source = null
        isPlaying = false
        ready = false
        playWhenReady = false
        currentTime = 0.0
        availableVideoQualities = emptyList()
        videoQuality = null
        manifestAudio = emptyList()
        manifestSubtitles = emptyList()
    }

    fun play() {
        if (source != null && !ready) playWhenReady = true
        if (source == null || !ready || isPlaying) return
        isPlaying = true
        emit(PlayerEvent.Play(currentTime))
        emit(PlayerEvent.Playing(currentTime))
        main.postDelayed(tick, 1000)
    }

    fun pause() {
        playWhenReady = false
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

    /** Live streams move by time shift (seconds back from the live edge, 0 or negative). */
    fun timeShift(offset: Double) {
        timeShift = offset.coerceIn(maxTimeShift, 0.0)
    }

    fun setVideoQuality(qualityId: String) {
        videoQuality = availableVideoQualities.firstOrNull { it.id == qualityId } ?: return
        emit(PlayerEvent.VideoPlaybackQualityChanged(videoQuality))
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
        casting?.release()
        unload()
        emit(PlayerEvent.Destroy())
        handlers.clear()
    }

    /** What is attached to the player (its analytics collector). */
    val a = Attachments()

    // The compiled forms of on (y), off (E) and load (S).
    fun <E : Event> y(eventClass: KClass<E>, action: (E) -> Unit) = on(eventClass, action)

    fun E(action: (Nothing) -> Unit) = off(action)

    fun S(source: Source) = load(source)

    // Ads (an IMA stand-in): each scheduled ad plays once, when playback passes its position. Its tag is asked for a
    // VAST document, whose ads (their ids, durations, skip offsets and media files) play one after the other as a
    // break (AdBreakStarted, then AdStarted and AdFinished for each, AdBreakFinished); the source then plays on. An ad
    // tag that can't be read raises AdError and the source plays on.
    private class ScheduledAd(val position: Double, val item: AdItem, val loads: Int) {
        var played = false
    }

    private val scheduledAds = java.util.concurrent.CopyOnWriteArrayList<ScheduledAd>()
    private var loads = 0
    private var adBreak: AdBreak? = null
    private var adPosition: String? = null
    private var adDurations: List<Double> = emptyList()
    private var adSkipOffsets: List<Double?> = emptyList()
    private var adIndex = 0
    private var adTime = 0.0
    private var breakLoading = false

    /** Whether an ad plays now. */
    val isAd: Boolean get() = adBreak != null

    /** Schedules [item] at its position (seconds of the source). */
    fun scheduleAd(item: AdItem) {
        item.position.toDoubleOrNull()?.let { scheduledAds += ScheduledAd(it, item, loads) }
    }

    private fun startBreak(scheduled: ScheduledAd) {
        scheduled.played = true
        breakLoading = true
        val loading = generation
        val tag = scheduled.item.sources.firstOrNull()?.tag.orEmpty()
        Thread {
            val vast = runCatching { java.net.URL(tag).readText() }
            main.post {
                if (loading != generation) return@post
                breakLoading = false
                val ads = vast.map { Regex("<Ad id=\"([^\"]*)\".*?</Ad>", RegexOption.DOT_MATCHES_ALL).findAll(it).toList() }.getOrNull().orEmpty()
                if (ads.isEmpty()) {
                    emit(PlayerEvent.AdError(1000, "No ad from $tag"))
                    return@post
                }
                fun seconds(text: String?) = text?.split(":")?.fold(0.0) { total, part -> total * 60 + part.trim().toDouble() }
                adDurations = ads.map { seconds(Regex("<Duration>([^<]*)</Duration>").find(it.value)?.groupValues?.get(1)) ?: 0.0 }
                adSkipOffsets = ads.map { seconds(Regex("skipoffset=\"([^\"]*)\"").find(it.value)?.groupValues?.get(1)) }
                val breakAds = ads.map { Ad(it.groupValues[1], Regex("<MediaFile[^>]*>\\s*([^<\\s]*)").find(it.value)?.groupValues?.get(1), null) }
                adBreak = AdBreak("break-${scheduled.position}", scheduled.position, breakAds)
                adIndex = 0
                adPosition = scheduled.item.position
                emit(PlayerEvent.AdBreakStarted(adBreak))
                startAd()
            }
        }.start()
    }

    private fun startAd() {
        adTime = 0.0
        val ad = adBreak!!.ads[adIndex]
        emit(PlayerEvent.AdStarted(adPosition, AdSourceType.Ima, ad, adSkipOffsets[adIndex], adDurations[adIndex], adIndex))
    }

    private fun finishAd(playing: AdBreak) {
        emit(PlayerEvent.AdFinished())
        adIndex++
        if (adIndex < playing.ads.size) return startAd()
        adBreak = null
        emit(PlayerEvent.AdBreakFinished())
        emit(PlayerEvent.TimeChanged(contentTime))
    }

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

    /** Removes the handler [action] wherever it was added. */
    fun off(action: (Nothing) -> Unit) {
        handlers.removeAll { it.key == action }
    }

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
        fun create(context: Context, playerConfig: PlayerConfig = PlayerConfig()): Player =
            Player(playerConfig).also { it.casting = app.playback.player.PlayerCasting(it, context) }
    }
}

/** The components attached to a player or a source. */
class Attachments {
    val items = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun a(component: Any) {
        items += component
    }
}

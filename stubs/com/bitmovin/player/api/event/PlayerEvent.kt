// Stand-in for the Bitmovin Player SDK's player events (com.bitmovin.player.api.event): the events the app
// subscribes to, raised by the stand-in Player.
package com.bitmovin.player.api.event

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdSourceType

abstract class Event {
    /** When the event happened, in epoch milliseconds (a, its compiled name). */
    var a: Long = System.currentTimeMillis()
}

fun interface EventListener<E> {
    fun onEvent(event: E)
}

sealed class PlayerEvent : Event() {
    class Ready : PlayerEvent()
    class Play(val time: Double) : PlayerEvent()
    class Playing(val time: Double) : PlayerEvent()
    class Paused(val time: Double) : PlayerEvent()
    class Seek(val from: Double, val to: Double) : PlayerEvent() {
        /** Where the seek goes. */
        val position: Double get() = to
    }
    class Seeked : PlayerEvent()
    class TimeChanged(val time: Double) : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
    class StallStarted : PlayerEvent()
    class StallEnded : PlayerEvent()
    class Warning(val code: Int, val message: String) : PlayerEvent()
    class Error(val code: Int, val message: String, val data: Any? = null) : PlayerEvent()
    class AdBreakStarted(val adBreak: AdBreak?) : PlayerEvent()
    class AdStarted(
        val position: String? = null,
        val clientType: AdSourceType? = null,
        val ad: Ad? = null,
        /** Seconds until the ad may be skipped; null for an ad that can't be. */
        val skipOffset: Double? = null,
        val duration: Double = 0.0,
        /** The ad's place in its break, from 0. */
        val indexInQueue: Int = 0,
    ) : PlayerEvent() {
        /** The ad, by its compiled name. */
        val i: Ad? get() = ad
    }
    class AdClicked(val clickThroughUrl: String?) : PlayerEvent()
    class AdError(val code: Int, val message: String?) : PlayerEvent()
    class AdQuartile(val quartile: com.bitmovin.player.api.advertising.AdQuartile) : PlayerEvent()
    class AdSkipped : PlayerEvent()
    class AdFinished : PlayerEvent()
    class AdBreakFinished : PlayerEvent()
    class AudioChanged(val newAudioTrack: com.bitmovin.player.api.media.audio.AudioTrack?) : PlayerEvent()
    class SubtitleChanged(val newSubtitleTrack: com.bitmovin.player.api.media.subtitle.SubtitleTrack?) : PlayerEvent()
    class Destroy : PlayerEvent()
    class CastWaitingForDevice : PlayerEvent()
    class CastStarted : PlayerEvent()
    class CastStopped : PlayerEvent()
    class VideoPlaybackQualityChanged(val newVideoQuality: com.bitmovin.player.api.media.video.VideoQuality?) : PlayerEvent()
}

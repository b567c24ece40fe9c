// Stand-in for the Bitmovin Player SDK's events under the names its analytics collector and ad tracker take them
// by: those the stand-in player raises are its events, the rest are small events of the same SDK.
package playerevents

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent

typealias PlayRequestEvent = PlayerEvent.Play
typealias PlaybackStartEvent = PlayerEvent.Playing
typealias PauseEvent = PlayerEvent.Paused
typealias ResumeEvent = PlayerEvent.StallEnded
typealias StopEvent = PlayerEvent.Destroy
typealias PlaybackFinishedEvent = PlayerEvent.PlaybackFinished
typealias PlaybackError = PlayerEvent.Error
typealias AudioEvent = PlayerEvent.AudioChanged
typealias AdBreakStartedEvent = PlayerEvent.AdBreakStarted

/** The ad tracker's events: an ad starts, fails (its code and message) or ends. */
typealias PlayerState = PlayerEvent.AdStarted
typealias SourceEvent = PlayerEvent.AdError
typealias ContentReadyContinuation = PlayerEvent.AdFinished

class SourceLoaded : Event()
class SourceError(val code: Int, val message: String) : Event()
class VodSourceLoadedEvent : Event()
class LiveSourceLoadedEvent : Event()
class PlaybackSpeedEvent(val speed: Float) : Event()
class MuteEvent(val muted: Boolean) : Event()
class FullscreenEvent(val fullscreen: Boolean) : Event()
class PopupShownEvent : Event()
class QualityEvent(val bitrate: Int) : Event()
class ViewEvent : Event()

/** An event of the player, as the ad analytics takes it; a time event carries the playback time. */
typealias GetAssetHistoryContinuation = Event
typealias TimeEvent = PlayerEvent.TimeChanged

// Bitmovin Player SDK internals (stand-ins): what TrackCollector's subtitle kinds write to and read. SubtitleHolder
// keeps the last subtitle track a flow gave (kind 1); SubtitleMatcher is the player's store and session that a
// forced subtitle in the audio's language is chosen on (kind 2).
package app.playback

import app.store.PlayerStore
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

class SubtitleHolder {
    var current: SubtitleTrack? = null
}

class SubtitleMatcher(val store: PlayerStore, val session: Any?)

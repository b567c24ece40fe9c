package app.actions

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

// The player SDK's track members as TrackCollector kind 2 calls them in compiled form: whether a subtitle is
// forced (j) and a track's language (g).
internal val SubtitleTrack.j: Boolean get() = isForced
internal val SubtitleTrack.g: String? get() = language
internal val AudioTrack.g: String? get() = language

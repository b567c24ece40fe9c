package player

import com.bitmovin.player.api.media.Track
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/** The player's track lists: the placeholder track is the "off" entry, which no stream holds. */
object TrackDefaults {
    val placeholderTrack: Track = SubtitleTrack(id = "off", label = "Off")
}

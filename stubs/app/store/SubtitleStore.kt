// Bitmovin Player SDK internal (stand-in): the player's store as its subtitle matching (TrackCollector kind 2)
// reads it. Its state is the player's, whose subtitle tracks availableSubtitles gives; its dispatcher takes an
// AccountDispatchAltContinuation (a subtitle chosen for a session) and selects that track on the player.
package app.store

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

class PlayerStore(private val player: Player) {
    val dispatcher = Dispatcher(player)

    fun currentState(): Player = player
}

class Dispatcher(private val player: Player) {
    fun dispatch(action: Any) {
        if (action is AccountDispatchAltContinuation) player.setSubtitle(action.track.id)
    }
}

/** Select [track] as [session]'s subtitle. */
class AccountDispatchAltContinuation(val session: Any?, val track: SubtitleTrack)

fun availableSubtitles(state: Player): List<SubtitleTrack> = state.availableSubtitles

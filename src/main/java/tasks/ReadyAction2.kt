package tasks

import analytics.EventBuilder
import app.player.BaseBitmovinPlayer
import com.bitmovin.player.api.event.PlayerEvent
import player.PlayerViewModel

/** The player's error analytics event (kind 21): the asset's id and the error's code and message. */
class ReadyAction2(private val kind: Int, private val host: BaseBitmovinPlayer, private val event: PlayerEvent.Error) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val tracked = builder as EventBuilder
        tracked.name = "player_error"
        (host as PlayerViewModel).state.value.media?.asset?.id?.let { tracked.put("content_id", it) }
        tracked.put("code", event.code.toString())
        tracked.put("message", event.message)
        return Unit
    }
}

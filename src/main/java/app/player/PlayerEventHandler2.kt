package app.player

import app.main.actions.MainViewModel
import app.main.actions.UiEvent
import app.playback.cast.CastEventHandler
import app.playback.cast.PlaybackController
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.event.PrivateCastEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a one-argument method, the form compiled code builds for `receiver::method`.
 * kind picks the method: 0 is MainViewModel.onEvent, the sink the main shell's callbacks send their
 * events to; 2 and 3 CastEventHandler.onCastStopped (registered with 2, removed with 3, as
 * app.playback.cast.CastCallbackAdapter's cases 2 and 3, whose body this is); 24 to 27 the player SDK's
 * PlaybackController: onPlaying (the local position counts from then on), onCastStarted, onCastWaitingForDevice
 * (the local player's mute goes to the device) and onCastStopping.
 */
class PlayerEventHandler2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (receiver as MainViewModel).onEvent(p1 as UiEvent)
            2, 3 -> {
                p1 as PlayerEvent.CastStopped
                val handler = receiver as CastEventHandler
                // Cleared at once, so a second CastStopped finds no pending cast.
                handler.pending = null
                val sourceId: String = handler.playlistTransitioningService.store.playbackState.sourceId.state.value
                Unit
            }
            24 -> {
                p1 as PlayerEvent.Playing
                (receiver as PlaybackController).useCurrentTime = true
            }
            25 -> {
                p1 as PlayerEvent.CastStarted
                PlaybackController.onCastStarted(receiver as PlaybackController)
            }
            26 -> {
                p1 as PlayerEvent.CastWaitingForDevice
                with(receiver as PlaybackController) { muted = localPlayer.player.isMuted }
            }
            27 -> {
                p1 as PrivateCastEvent.CastStopping
                PlaybackController.onCastStopping(receiver as PlaybackController)
            }
            else -> throw IllegalArgumentException("No method for kind $kind")
        }
    }
}

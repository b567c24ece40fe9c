package app.actions

import app.navigation.SubscriptionFlowAction
import app.subscription.ContentSource
import app.ui.actions.VoucherCompletedEvent
import app.ui.compose.ActionLambda
import app.store.AccountDispatchAltContinuation
import app.store.availableSubtitles
import app.audio.SelectedAudio
import app.player.PlayerHandle
import app.playback.SubtitleHolder
import app.playback.SubtitleMatcher
import kotlinx.coroutines.flow.FlowCollector
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * Flow collector:
 * kind=0 => runs the callback when the voucher completion event arrives,
 * kind=1 => stores the emitted subtitle track,
 * kind=2 => selects a subtitle track matching the current audio language
 * when the selected one doesn't match,
 * any other kind => invokes the callback with false when the ContentSource event arrives.
 */
internal class TrackCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Always builds a kind-1 collector that writes emitted tracks into parent.
     */
    constructor(parent: SubtitleHolder, subscription: PlayerHandle) : this(parent, 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for any other value, so this flow may emit
                // only VoucherCompletedEvent.
                if (value as VoucherCompletedEvent == VoucherCompletedEvent) {
                    (target as SubscriptionFlowAction).invoke()
                }
            }
            1 -> {
                val track = value as SubtitleTrack
                val parent = target as SubtitleHolder
                parent.current = track
            }
            2 -> {
                val pair = value as Pair<SubtitleTrack?, SelectedAudio?>
                val track = pair.first
                val languageCode = pair.second?.track?.g
                val player = target as SubtitleMatcher
                // A subtitle is sought only when an audio language is known and no track is
                // selected, or the track has j set with g differing. Example: audio "de" with a j
                // track of g "en" starts a search, while a track without j is kept.
                if (languageCode != null && (track == null || track.j && track.g != languageCode)) {
                    val queue = player.store
                    val subtitleTracks = availableSubtitles(queue.currentState())
                    // The first match wins. With no match, nothing is dispatched and the current
                    // selection stays.
                    val match = subtitleTracks.firstOrNull {
                        it.j && it.g == languageCode
                    }
                    if (match != null) {
                        queue.dispatcher.dispatch(AccountDispatchAltContinuation(player.session, match))
                    }
                }
            }
            else -> {
                // Other kinds expect only ContentSource values, and the callback always receives
                // false.
                if (value as ContentSource == ContentSource) {
                    (target as ActionLambda).invoke(false)
                }
            }
        }
    }
}

/*
 * Clears the shared cast media state based on the cast session, running as a suspend function that
 * ignores its scope argument.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.cast.CastConnectionState
import app.cast.CastMediaInfo
import app.cast.CastPlayerState
import app.cast.CastStatus
import kotlinx.coroutines.CoroutineScope

/** Resets the cast state when there is no session, or when a suspended or disconnected session was playing. */
internal class CastSessionStateUpdater(
    private val castStatus: CastStatus,
    private val castState: MutableState<CastMediaInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = castStatus.session
        // A missing session with NOT_CONNECTED takes the else branch, which clears the state
        // whatever it held.
        if (castStatus.connectionState != CastConnectionState.NOT_CONNECTED || session != null) {
            if ((session != null && session.isSuspended) || (session != null && session.isDisconnected)) {
                // Clears only non-EMPTY media while the player reports PLAYING, so a paused
                // suspended session keeps its media.
                if (castState.value != CastMediaInfo.EMPTY && castStatus.playbackInfo.playerState == CastPlayerState.PLAYING) {
                    castState.value = CastMediaInfo.EMPTY
                }
            }
        } else {
            castState.value = CastMediaInfo.EMPTY
        }
    }
}

package app.navigation

import androidx.compose.runtime.MutableState
import app.cast.CastMediaInfo
import app.cast.CastPlayerState
import app.cast.CastStatus
import kotlinx.coroutines.CoroutineScope

/** Copies the cast media into the cast state when it is set or the player state is unknown. */
internal class CastStatusUpdater(
    private val castStatus: CastStatus,
    private val castState: MutableState<CastMediaInfo>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Empty media is written only when the player state is UNKNOWN. Otherwise an empty update
     * leaves the previous cast state in place.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val monitoringStatus = castStatus.playbackInfo.media
        if (monitoringStatus != CastMediaInfo.EMPTY || castStatus.playbackInfo.playerState == CastPlayerState.UNKNOWN) {
            castState.value = castStatus.playbackInfo.media
        }
    }
}

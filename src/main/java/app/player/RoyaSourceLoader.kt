/*
 * Fetches the stream URL for an asset and loads it into the player as HLS or DASH; a failed fetch
 * sets the error state instead.
 */
package app.player

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import kotlinx.coroutines.flow.update
import logging.Log2
import media.isHls
import timber.log.Timber

private class RoyaSourceLoader(
    private val player: BaseBitmovinPlayer,
    private val assetId: String,
) {
    suspend operator fun invoke() {
        player.streamRepository.fetch(assetId)
            .onSuccess { response ->
                val type = if (isHls(player.state.value.media?.asset)) SourceType.Hls else SourceType.Dash
                player.loadSource(SourceConfig(response.streamUrl, type))
            }.onFailure { e ->
                player.errorState.update {
                    // With the debug flag the error is logged and becomes DetachEvent; otherwise
                    // BackgroundEvent.
                    if (player.state.value.debug) {
                        Log2.logError("BaseBitmovinPlayer: Roya configuration error", e)
                        DetachEvent
                    } else {
                        BackgroundEvent
                    }
                }
                Timber.d(e)
            }
    }
}

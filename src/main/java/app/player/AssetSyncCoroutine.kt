/*
 * Runs one sync pass for an asset: Roya URLs stream cues from the cue repository into the player,
 * while other sources skip the next-episode countdown and register event listeners. Every
 * throwable is caught here, and all but cancellation are logged.
 */
package app.player

import app1001.common.domain.model.MediaAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import logging.Log2
import java.util.concurrent.CancellationException
import timber.log.Timber

private class AssetSyncCoroutine(
    private val player: BaseBitmovinPlayer,
    private val asset: MediaAsset,
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            if (player.state.value.isRoyaUrl) {
                val id = asset.id
                // The catch covers only failures of the cue flow itself and falls back to plain
                // listeners; a throw from handleEvent during collect reaches the outer catch
                // instead.
                player.cueRepository.load(id)
                    .catch { player.registerEventListeners(id) }
                    .collect { cue -> player.handleEvent(cue, id) }
            } else {
                player.skipNextEpisodeCountdown(player.state.value.media?.asset, player.state.value.debug)
                player.registerEventListeners(asset.id)
            }
        }

        catch (t: Throwable) {
            try {
                if (t !is CancellationException) {
                    Timber.tag("runCatchingWithLog")
                    Timber.d(t, "Error: %s", t.message)
                    Log2.logError(null, t)
                }
            } catch (inner: Throwable) {
                Log2.logError(null, inner)
            }
        }
    }
}

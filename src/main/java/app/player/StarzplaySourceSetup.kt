/*
 * Fetches a DRM auth token, builds the source URI, and resolves a cookie for it on the IO
 * dispatcher. It then either stores the cookie and token in the player state or sets an error
 * event. The passed state is a snapshot used for asset and debug reads, while writes go to
 * player.state.
 */
package app.player

import app1001.common.domain.model.subscription.PremiumContentType
import com.bitmovin.player.api.source.SourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.Log2
import state.PlayerState
import java.util.concurrent.CancellationException
import timber.log.Timber

private class StarzplaySourceSetup(
    private val player: BaseBitmovinPlayer,
    private val state: PlayerState,
    private val allowEmpty: Boolean,
) {
    suspend operator fun invoke() {
        val mp = state.media?.asset?.mpegStreamingDetails
        // Missing streaming details fall back to the widevine scheme.
        val scheme = mp?.protectionScheme ?: "widevine"
        val pid = mp?.pid ?: ""

        player.authTokenRepository.loadAuthToken(scheme, pid).onSuccess { loMpegData ->
            val mp4Data = player.buildSource(state.media?.asset)
            val uri = mp4Data.first
            val type: PremiumContentType = mp4Data.second
            val source: SourceType = mp4Data.third

            val cookie = withContext(Dispatchers.IO) {
                resolveSecret(uri)
            }

            // Success needs a non-empty token and URI plus a cookie, unless allowEmpty waives the
            // cookie. Example: with allowEmpty true, an empty cookie, a token present and an empty
            // URI, this check fails; the empty cookie and present token then lead to StopEvent
            // below.
            if ((cookie.isNotEmpty() || allowEmpty) && loMpegData != null && loMpegData.isNotEmpty() && uri.isNotEmpty()) {
                player.state.update { s ->
                    s.copy(starzplaycookie = cookie, token = loMpegData)
                }

                player.errorState.update {
                    player.skipIntroDisplayInterval(state.media?.asset)
                }
            } else if (cookie.isEmpty() && loMpegData != null && loMpegData.isNotEmpty()) {
                java.lang.Exception("StarzplayIssue").printStackTrace()
                player.errorState.update {
                    StopEvent
                }
            } else {
                player.errorState.update {
                    if (state.debug) {
                        Log2.logIssue(
                            null,
                            java.lang.Exception("BaseBitmovinPlayer Starzplay: $cookie : $cookie : $uri : ${loMpegData.isNullOrEmpty()}")
                        )
                        DetachEvent
                    } else {
                        BackgroundEvent
                    }
                }
            }
        }.onFailure { e ->
            if (e !is CancellationException) {
                Timber.d(e)
                player.errorState.update {
                    if (state.debug) {
                        Log2.logError("BaseBitmovinPlayer: Starzplay configuration error", e)
                        DetachEvent
                    } else {
                        BackgroundEvent
                    }
                }
            }
        }
    }
}

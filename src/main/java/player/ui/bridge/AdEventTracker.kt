/*
 * Remembers which ad is playing: init hands three handlers to player.y, AdStarted stores the
 * event's i as currentAd, and AdError or AdFinished reset it to null. dispose passes the same
 * handlers to player.E.
 */
package player.ui.bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.Ad

/**
 * Handles the state of ads playing in the Bitmovin Player.
 */
class AdEventTracker(val player: Player) : b8.a_2 {

    /**
     * Null before any ad starts and after an ad ends or fails.
     */
    var currentAd: Ad? = null

    init {
        player.y(PlayerEvent.AdStarted::class, ::onAdStarted)
        player.y(PlayerEvent.AdError::class, ::onAdError)
        player.y(PlayerEvent.AdFinished::class, ::onAdFinished)
    }

    override fun dispose() {
        player.E(::onAdStarted)
        player.E(::onAdError)
        player.E(::onAdFinished)
    }

    private fun onAdStarted(event: PlayerEvent.AdStarted) {
        currentAd = event.i
    }

    private fun onAdError(event: PlayerEvent.AdError) {
        currentAd = null
    }

    private fun onAdFinished(event: PlayerEvent.AdFinished) {
        currentAd = null
    }
}

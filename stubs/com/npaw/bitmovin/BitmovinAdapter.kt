// Stand-in for NPAW's Bitmovin player adapter (com.npaw.bitmovin.BitmovinAdapter, part of the plug-in no registry
// here serves): it turns the player's events into the video adapter's start, join, pause, resume, seek and stop.
package com.npaw.bitmovin

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.npaw.analytics.video.PlayerAdapter

class BitmovinAdapter(player: Player?) : PlayerAdapter<Player>(player) {
    private var started = false

    init {
        registerListeners()
    }

    override fun registerListeners() {
        player?.on(PlayerEvent.Play::class) { if (!started) { started = true; fire("start") } else fire("resume") }
        player?.on(PlayerEvent.Playing::class) { fire("join") }
        player?.on(PlayerEvent.Paused::class) { fire("pause") }
        player?.on(PlayerEvent.Seek::class) { fire("seek") }
        player?.on(PlayerEvent.PlaybackFinished::class) { stop() }
        player?.on(PlayerEvent.Destroy::class) { stop() }
    }

    private fun stop() {
        if (started) fire("stop")
        started = false
    }
}

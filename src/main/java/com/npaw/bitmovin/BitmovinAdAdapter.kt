/*
 * Turns a Bitmovin player's ad events into the reporting calls of AdAdapter. Construction
 * registers eight listeners on the player, and each one maps one player event to fire calls. The
 * break-start and ad-start listeners also store the ad break, current ad, position and client
 * type, which the getters report later. The position and provider are cleared when a break starts,
 * and the position is cleared again after each stop. unregisterListeners detaches the same
 * listener instances before the base class cleans up.
 */
package com.npaw.bitmovin

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.vast.VastAdData
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.npaw.analytics.video.ads.AdAdapter

/**
 * Adapter for integrating Bitmovin player ad events with the video analytics SDK.
 *
 * This class extends [AdAdapter] and listens to the player's ad events
 * like start, quartile progress, clicks, errors, and skips.
 */
open class BitmovinAdAdapter(player: Player?) : AdAdapter<Player>(player) {

    /**
     * Holds the position string from the last AdStarted event. It is null before any ad starts, at
     * each break start, and after fireStop.
     */
    private var adPosition: String? = null
    /**
     * Holds the client type of the started ad as a string, returned as is by getAdProvider.
     */
    private var adProvider: String? = null
    open var adBreak: AdBreak? = null
    open var currentAd: Ad? = null

    private val adBreakEvent: EventListener<PlayerEvent.AdBreakStarted> = EventListener { event ->
        adBreak = event.adBreak
        adPosition = null
        adProvider = null
        fireAdBreakStart()
    }
    private val adStartEvent: EventListener<PlayerEvent.AdStarted> = EventListener { event ->
        adPosition = event.position
        adProvider = event.clientType.toString()
        currentAd = event.ad
        // For each started ad, resume, start and join are fired in this order. Join is reported
        // right away instead of waiting for a later event.
        fireResume()
        fireStart()
        fireJoin()
    }
    private val adClickedEvent: EventListener<PlayerEvent.AdClicked> = EventListener { event ->
        fireClick(event.clickThroughUrl)
    }
    private val adErrorEvent: EventListener<PlayerEvent.AdError> = EventListener { event ->
        fireFatalError(event.code.toString(), event.message)
    }
    private val adQuartileEvent: EventListener<PlayerEvent.AdQuartile> = EventListener { event ->
        when (event.quartile.percentage) {
            0.25 -> fireQuartile(1)
            0.5 -> fireQuartile(2)
            0.75 -> fireQuartile(3)
        }
    }
    private val adSkippedEvent: EventListener<PlayerEvent.AdSkipped> = EventListener {
        fireSkip()
    }
    private val adFinishedEvent: EventListener<PlayerEvent.AdFinished> = EventListener {
        fireStop()
    }
    private val adBreakFinishedEvent: EventListener<PlayerEvent.AdBreakFinished> = EventListener {
        fireAdBreakStop()
    }

    /**
     * Property initialisers run before this block because they appear earlier, so every listener
     * field is already set when it is registered.
     */
    init {
        registerListeners()
    }

    override fun getPlayerName(): String = "Bitmovin"

    override fun getPlayhead(): Double? {
        return player?.currentTime
    }

    override fun getResource(): String? {
        return currentAd?.mediaFileUrl
    }

    override fun getDuration(): Double? {
        // During ad playback the player's own duration is reported; otherwise the base class value
        // is used.
        return if (player?.isAd == true) {
            player?.duration
        } else {
            super.getDuration()
        }
    }

    override fun getTitle(): String? {
        val adData = currentAd?.data
        // These catches let the title fall back to the base value when the VAST ad data class
        // can't be loaded at runtime.
        try {
            if (adData is VastAdData) {
                return adData.adTitle
            }
        } catch (e: ClassNotFoundException) {
        } catch (e: NoClassDefFoundError) {
        }
        return super.getTitle()
    }

    override fun getPosition(): AdAdapter.AdPosition {
        // POST when the video adapter's flag holds true; else the started ad's position ("pre",
        // "post" or a time in the content) decides, and no ad started gives UNKNOWN.
        return videoAdapter?.sendStopOnPostRoll?.get().takeIf { it == true }?.let {
            AdAdapter.AdPosition.POST
        } ?: when (adPosition) {
            null -> AdAdapter.AdPosition.UNKNOWN
            "pre" -> AdAdapter.AdPosition.PRE
            "post" -> AdAdapter.AdPosition.POST
            else -> AdAdapter.AdPosition.MID
        }
    }

    override fun registerListeners() {
        // The base class registers its listeners before the player ad listeners are added.
        super.registerListeners()
        player?.on(PlayerEvent.AdBreakStarted::class.java, adBreakEvent)
        player?.on(PlayerEvent.AdStarted::class.java, adStartEvent)
        player?.on(PlayerEvent.AdClicked::class.java, adClickedEvent)
        player?.on(PlayerEvent.AdError::class.java, adErrorEvent)
        player?.on(PlayerEvent.AdQuartile::class.java, adQuartileEvent)
        player?.on(PlayerEvent.AdSkipped::class.java, adSkippedEvent)
        player?.on(PlayerEvent.AdFinished::class.java, adFinishedEvent)
        player?.on(PlayerEvent.AdBreakFinished::class.java, adBreakFinishedEvent)
    }

    override fun unregisterListeners() {
        player?.off(PlayerEvent.AdBreakStarted::class.java, adBreakEvent)
        player?.off(PlayerEvent.AdStarted::class.java, adStartEvent)
        player?.off(PlayerEvent.AdClicked::class.java, adClickedEvent)
        player?.off(PlayerEvent.AdError::class.java, adErrorEvent)
        player?.off(PlayerEvent.AdQuartile::class.java, adQuartileEvent)
        player?.off(PlayerEvent.AdSkipped::class.java, adSkippedEvent)
        player?.off(PlayerEvent.AdFinished::class.java, adFinishedEvent)
        player?.off(PlayerEvent.AdBreakFinished::class.java, adBreakFinishedEvent)
        // The base class is unregistered last, the reverse of the order used in registerListeners.
        super.unregisterListeners()
    }

    override fun getAdProvider(): String? {
        return adProvider
    }

    override fun fireStop(params: Map<String, String>?) {
        // Null params become an empty map, so the base class always receives a non-null map.
        val finalParams = params ?: HashMap()
        super.fireStop(finalParams)
        // Clearing the position after each stop makes getPosition return UNKNOWN until the next
        // AdStarted, unless the post-roll flag holds.
        adPosition = null
    }
}

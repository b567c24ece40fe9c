// Recording stand-in for the NPAW core's video analytics (com.npaw.analytics.video), whose core no registry here
// serves: the plug-in's options, the video builder and the video adapter, which record the player and ad
// adapters' events ("start", "join", "pause", "resume", "stop", ...).
package com.npaw.analytics.video

import com.npaw.analytics.video.ads.AdAdapter
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsOptions {
    var title: String? = null
    var contentEpisodeTitle: String? = null
    var contentGenre: String? = null
    var username: String? = null
    var userId: String? = null
    var userType: String? = null
    var contentSeason: String? = null
    var contentDuration: Double? = null
    var contentType: String? = null
    var isLive: Boolean? = null
    var contentIsLiveNoSeek: Boolean? = null
    var contentLanguage: String? = null
    var contentChannel: String? = null
    var contentId: String? = null
    var contentDrm: String? = null
    var contentPackage: String? = null
    var contentPlaybackType: String? = null
    var deviceId: String? = null
    var deviceModel: String? = null
    var deviceOsName: String? = null
    var deviceOsVersion: String? = null
    var deviceType: String? = null
    var deviceBrand: String? = null
}

/** A player adapter: what it fires goes to its video adapter. */
abstract class PlayerAdapter<P>(val player: P?) {
    var videoAdapter: VideoAdapter? = null
    protected fun fire(event: String) { videoAdapter?.events?.add(event) }
    open fun registerListeners() {}
    open fun unregisterListeners() {}
}

class VideoAdapter(val playerAdapter: PlayerAdapter<*>?, val adAdapter: AdAdapter<*>?) {
    /** The events fired, in order. */
    val events = java.util.Collections.synchronizedList(mutableListOf<String>())
    val sendStopOnPostRoll: AtomicBoolean? = AtomicBoolean(false)
}

class VideoBuilder {
    private var playerAdapter: PlayerAdapter<*>? = null
    private var adAdapter: AdAdapter<*>? = null
    fun setPlayerAdapter(adapter: PlayerAdapter<*>) = apply { playerAdapter = adapter }
    fun setAdAdapter(adapter: AdAdapter<*>) = apply { adAdapter = adapter }
    fun build(): VideoAdapter = VideoAdapter(playerAdapter, adAdapter).also {
        playerAdapter?.videoAdapter = it
        adAdapter?.videoAdapter = it
    }
}

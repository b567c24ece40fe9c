// Recording stand-in for the NPAW core's video analytics (com.npaw.analytics.video), whose core no registry here
// serves: the plug-in's options, the video builder and the video adapter, which record the player and ad
// adapters' events ("start", "join", "pause", "resume", "stop", ...). A video adapter is started by its first
// "start", which it tells its will-send-request listeners of (as the request it sends); an event its player adapter
// is asked to fire for product analytics is recorded as "event:<name>".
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
    var profileId: String? = null
}

/** A player adapter: what it fires goes to its video adapter. */
abstract class PlayerAdapter<P>(val player: P?) {
    var videoAdapter: VideoAdapter? = null
    protected fun fire(event: String) { videoAdapter?.record(event) }

    @Suppress("UNUSED_PARAMETER")
    fun fireEvent(eventName: String, dimensions: Map<String, String?>, metrics: Map<String, Double>, topLevelDimensions: Map<String, String?>, hasEndDatetime: Boolean) =
        fire("event:$eventName")
    open fun registerListeners() {}
    open fun unregisterListeners() {}
}

/** Told when the plug-in makes a video adapter and before it goes. */
interface VideoAdapterLifecycleListener {
    fun onVideoAdapterCreated(videoAdapter: VideoAdapter)
    fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter)
}

/** Told before a video adapter sends a request to the analytics service (serviceName, e.g. "start"). */
interface WillSendRequestListener {
    fun willSendRequest(serviceName: String, videoAdapter: VideoAdapter, params: MutableMap<String, String>)
}

class VideoAdapter(private val playerAdapter: PlayerAdapter<*>?, val adAdapter: AdAdapter<*>?, private val identifier: String = "default") {
    class FlagsState {
        @Volatile var isStarted = false
    }

    /** The events fired, in order. */
    val events = java.util.Collections.synchronizedList(mutableListOf<String>())
    val sendStopOnPostRoll: AtomicBoolean? = AtomicBoolean(false)
    val flagsState = FlagsState()
    private val requestListeners = java.util.concurrent.CopyOnWriteArrayList<WillSendRequestListener>()

    fun getIdentifier(): String = identifier
    fun getPlayerAdapter(): PlayerAdapter<*> = playerAdapter!!
    fun addOnWillSendRequestListener(listener: WillSendRequestListener) { requestListeners += listener }
    fun removeOnWillSendRequestListener(listener: WillSendRequestListener) { requestListeners -= listener }

    fun record(event: String) {
        events.add(event)
        if (event == "start" && !flagsState.isStarted) {
            flagsState.isStarted = true
            requestListeners.forEach { it.willSendRequest("start", this, mutableMapOf()) }
        } else if (event == "stop") {
            flagsState.isStarted = false
        }
    }
}

class VideoBuilder(private val lifecycle: List<VideoAdapterLifecycleListener> = emptyList()) {
    private var playerAdapter: PlayerAdapter<*>? = null
    private var adAdapter: AdAdapter<*>? = null
    fun setPlayerAdapter(adapter: PlayerAdapter<*>) = apply { playerAdapter = adapter }
    fun setAdAdapter(adapter: AdAdapter<*>) = apply { adAdapter = adapter }
    fun build(): VideoAdapter = VideoAdapter(playerAdapter, adAdapter).also {
        playerAdapter?.videoAdapter = it
        adAdapter?.videoAdapter = it
        lifecycle.forEach { listener -> listener.onVideoAdapterCreated(it) }
    }
}

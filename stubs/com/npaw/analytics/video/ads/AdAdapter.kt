// Recording stand-in for the NPAW core's AdAdapter (com.npaw.analytics.video.ads): what an ad adapter fires goes
// to its video adapter's events as "ad:<event>".
package com.npaw.analytics.video.ads

import com.npaw.analytics.video.VideoAdapter

abstract class AdAdapter<P>(val player: P?) {
    enum class AdPosition { PRE, MID, POST, UNKNOWN }

    var videoAdapter: VideoAdapter? = null

    private fun fire(event: String) { videoAdapter?.events?.add("ad:$event") }

    open fun getPlayerName(): String? = null
    open fun getPlayhead(): Double? = null
    open fun getResource(): String? = null
    open fun getDuration(): Double? = null
    open fun getTitle(): String? = null
    open fun getPosition(): AdPosition = AdPosition.UNKNOWN
    open fun getAdProvider(): String? = null
    open fun registerListeners() {}
    open fun unregisterListeners() {}

    fun fireStart() = fire("start")
    fun fireResume() = fire("resume")
    fun fireJoin() = fire("join")
    fun fireClick(url: String?) = fire("click")
    fun fireFatalError(code: String?, message: String?) = fire("error:$code")
    fun fireQuartile(quartile: Int) = fire("quartile:$quartile")
    fun fireSkip() = fire("skip")
    open fun fireStop(params: Map<String, String>? = null) = fire("stop")
    fun fireAdBreakStart() = fire("adBreakStart")
    fun fireAdBreakStop() = fire("adBreakStop")
}

// Stand-in for the Bitmovin Player SDK's advertising types (com.bitmovin.player.api.advertising): an ad break,
// an ad with its media file and data, the ad's source type and its quartiles, and an ad scheduled on the player (an
// AdItem: where, in seconds of the content, and its sources, e.g. an IMA ad tag).
package com.bitmovin.player.api.advertising

interface AdData

class AdBreak(val id: String, val scheduleTime: Double, val ads: List<Ad> = emptyList())

/** The player's advertising configuration: its ad sources' schedule. Parcelable, as the SDK's is. */
class AdvertisingConfig(val schedule: List<Any> = emptyList()) {
    companion object {
        @JvmField val CREATOR: Any = AdvertisingConfig::class.java
    }
}

class Ad(val id: String?, val mediaFileUrl: String?, val data: AdData?)

enum class AdSourceType { Ima, Bitmovin, Progressive, Unknown }

class AdSource(val type: AdSourceType, val tag: String)

class AdItem(val position: String, vararg val sources: AdSource)

enum class AdQuartile(val percentage: Double) { FirstQuartile(0.25), MidPoint(0.5), ThirdQuartile(0.75) }

// Stand-in for the Bitmovin Player SDK's advertising types (com.bitmovin.player.api.advertising): an ad break,
// an ad with its media file and data, the ad's source type and its quartiles. The stand-in player plays no ads.
package com.bitmovin.player.api.advertising

interface AdData

class AdBreak(val id: String, val scheduleTime: Double)

class Ad(val id: String?, val mediaFileUrl: String?, val data: AdData?)

enum class AdSourceType { Ima, Bitmovin, Progressive, Unknown }

enum class AdQuartile(val percentage: Double) { FirstQuartile(0.25), MidPoint(0.5), ThirdQuartile(0.75) }

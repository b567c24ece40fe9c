// Stand-in for the Bitmovin Player SDK's VideoQuality (com.bitmovin.player.api.media.video.quality): one of a
// source's renditions, by its id, label, bitrate (bits per second) and height.
package com.bitmovin.player.api.media.video

data class VideoQuality(val id: String, val label: String?, val bitrate: Int = 0, val height: Int = 0) : java.io.Serializable

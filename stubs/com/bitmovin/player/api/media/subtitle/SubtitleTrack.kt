// Stand-in for the Bitmovin Player SDK's SubtitleTrack (com.bitmovin.player.api.media.subtitle).
package com.bitmovin.player.api.media.subtitle

data class SubtitleTrack(val id: String, val label: String?, val language: String? = null, val url: String? = null) : java.io.Serializable

// Stand-in for the Bitmovin Player SDK's SubtitleTrack (com.bitmovin.player.api.media.subtitle).
package com.bitmovin.player.api.media.subtitle

data class SubtitleTrack(override val id: String, override val label: String?, val language: String? = null, val url: String? = null, val isForced: Boolean = false) : com.bitmovin.player.api.media.Track, java.io.Serializable

// Stand-in for the Bitmovin Player SDK's AudioTrack (com.bitmovin.player.api.media.audio).
package com.bitmovin.player.api.media.audio

data class AudioTrack(override val id: String, override val label: String?, val language: String? = null) : com.bitmovin.player.api.media.Track, java.io.Serializable

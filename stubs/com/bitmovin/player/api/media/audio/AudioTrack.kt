// Stand-in for the Bitmovin Player SDK's AudioTrack (com.bitmovin.player.api.media.audio).
package com.bitmovin.player.api.media.audio

data class AudioTrack(val id: String, val label: String?, val language: String? = null) : java.io.Serializable

// Stand-in for the Bitmovin Player SDK's SourceConfig and SourceType (com.bitmovin.player.api.source), which no
// registry here serves: what a source is loaded from. Self-contained, so other stand-ins may copy it.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

enum class SourceType { Dash, Hls, Smooth, Progressive }

data class SourceConfig(
    val url: String,
    val type: SourceType,
    var title: String? = null,
    /** Side-loaded subtitle tracks; the stand-in player offers these (and the audio tracks below) as the source's tracks. */
    val subtitleTracks: List<SubtitleTrack> = emptyList(),
    val audioTracks: List<AudioTrack> = emptyList(),
    /** Where the source's licence is asked for; null for a source without DRM. */
    var drmConfig: com.bitmovin.player.api.drm.DrmConfig? = null,
    /** Where playback starts (a live source's offset from its start or its end). */
    val options: SourceOptions = SourceOptions(),
)

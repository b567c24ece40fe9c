package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** A partner asset's own MPEG-DASH stream: its URL, and the one the player prefers without DRM. */
@Serializable
data class MpegStreamDetails(val streamUrl: String = "", val streamingUrl: String = "")

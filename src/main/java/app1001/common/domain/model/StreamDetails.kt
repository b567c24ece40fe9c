package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** An asset's stream: its URL and the licence server of its DRM, empty when it has none. */
@Serializable
data class StreamDetails(val streamUrl: String = "", val licenseUrl: String = "")

package app1001.common.domain.model

import kotlinx.serialization.Serializable

/**
 * An asset's stream: its URL (a path on the CDN, or a partner's own address), the one the player prefers
 * without DRM, and the stream's licence server.
 */
@Serializable
data class MpegStreamDetails(
    val streamUrl: String = "",
    val streamingUrl: String = "",
    val drm: StreamDrm? = null,
    // A partner's DRM scheme and its content id, for the partner's token.
    val protectionScheme: String? = null,
    val pid: String? = null,
) : java.io.Serializable

/** A stream's DRM: its Widevine licence server ("${'$'}{customData}" in the URL stands for the session's custom data). */
@Serializable
data class StreamDrm(val widevine: WidevineLicence? = null) : java.io.Serializable

@Serializable
data class WidevineLicence(val licenceUrl: String? = null) : java.io.Serializable

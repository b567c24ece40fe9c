// Stand-in for the Bitmovin Player SDK's network configuration (com.bitmovin.player.api.network): a callback that
// may change each HTTP request the player makes before it is sent.
package com.bitmovin.player.api.network

import java.util.concurrent.Future

enum class HttpRequestType { ManifestDash, ManifestHls, MediaVideo, MediaAudio, MediaSubtitles, DrmLicenseWidevine, Unknown }

data class HttpRequest(val url: String, val headers: Map<String, String> = emptyMap())

fun interface PreprocessHttpRequestCallback {
    fun preprocessHttpRequest(type: HttpRequestType, request: HttpRequest): Future<HttpRequest>?
}

data class NetworkConfig(val preprocessHttpRequestCallback: PreprocessHttpRequestCallback? = null)

package app1001.common.domain.model.mika

import kotlinx.serialization.Serializable

/**
 * Branding from the backend. headerLogo is a full URL or a path under the image resizer; the
 * splash plays the animation and audio at the splash urls.
 */
@Serializable data class Branding(
    val headerLogo: String = "",
    val splashAnimationUrl: String = "",
    val splashAudioUrl: String = "",
) {
    companion object {
        val EMPTY = Branding()
    }
}

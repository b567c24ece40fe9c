package app1001.common.domain.model.mika

import kotlinx.serialization.Serializable

/**
 * Branding from the backend. headerLogo is a full URL or a path under the image resizer.
 */
@Serializable data class Branding(val headerLogo: String = "") {
    companion object {
        val EMPTY = Branding()
    }
}

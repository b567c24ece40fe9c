package app1001.common.domain.model.mika

/**
 * Branding from the backend. headerLogo is a full URL or a path under the image resizer.
 */
data class Branding(val headerLogo: String = "") {
    companion object {
        val EMPTY = Branding()
    }
}

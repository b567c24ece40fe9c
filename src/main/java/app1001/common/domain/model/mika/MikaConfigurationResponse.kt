package app1001.common.domain.model.mika

import kotlinx.serialization.Serializable

/**
 * The app configuration served by the backend for this platform.
 */
@Serializable data class MikaConfigurationResponse(
    val vpn: Vpn = Vpn(),
    val platforms: Platforms = Platforms(),
    val search: Search = Search(),
    val minRequiredVersion: PlatformValues = PlatformValues(),
    val storeUrls: PlatformValues = PlatformValues(),
    val services: Services = Services(),
    val safeMode: Boolean = false,
    val showOnboarding: Boolean = false,
) {
    // errorBarDisableAfter is in seconds.
    @Serializable data class Vpn(val blockConnections: Boolean = false, val errorBarDisableAfter: Int = 10)

    @Serializable data class Platforms(val android: AndroidPlatform = AndroidPlatform())

    @Serializable data class AndroidPlatform(val sideloadMessage: SideloadMessage = SideloadMessage())

    @Serializable data class SideloadMessage(val active: Boolean = false, val dismissible: Boolean = true)

    @Serializable data class Search(val enabled: Boolean = true, val recommendationsEnabled: Boolean = true)

    // One value for phones and tablets, one for Android TV.
    @Serializable data class PlatformValues(val android: String = "", val androidTV: String = "")

    @Serializable data class Services(val imageResizerServiceUrl: String = "")

    companion object {
        const val TELCO_DEFAULT_OTP_LENGTH = 6

        val EMPTY = MikaConfigurationResponse()
    }
}

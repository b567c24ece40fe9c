package network

import app.config.PreferencesRepository
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.cms.SubNavigationRoute
import app1001.common.domain.model.cms.TopNavigationMenu
import app1001.common.domain.model.mika.Branding
import app1001.common.domain.model.mika.MikaConfigurationResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import app1001.common.domain.model.continueWatching.ContinueWatchingBody
import app1001.common.domain.model.device.DeviceInfo
import kotlinx.coroutines.flow.first
import kotlinx.serialization.Serializable

/** The device as it is registered to the signed-in user's account. */
@Serializable
data class DeviceRegistration(
    val deviceId: String,
    val manufacturer: String,
    val model: String,
    val platform: String,
    val osVersion: String,
    val packageVersion: String,
    val appVersion: String,
)

/** A partner call's answer: "ok" when it went through, else the status with the backend's message. */
@Serializable data class StatusResponse(val status: String, val message: String? = null)

@Serializable private class ClaimRequest(val username: String, val ispName: String)

@Serializable private class ActivationRequest(val activationCode: String)

/** The country the backend places the caller in, and whether the app may be used there. */
@Serializable data class GeoCheck(val country: String? = null, val geoBlocked: Boolean)

/**
 * The middleware's configuration calls, and the CMS entries the application configuration is built
 * from; each entry comes in the locale asked for.
 */
class ConfigService(private val client: HttpClient, private val preferences: PreferencesRepository) {
    suspend fun getMikaConfiguration(): MikaConfigurationResponse = client.get("config/mika").body()

    // The dictionary of the user's language.
    suspend fun fetchMap(): Map<String, String> =
        client.get("config/dictionary") { parameter("locale", preferences.localeFlow.first() as String) }.body()

    // Whether the backend refuses the country this device calls from.
    suspend fun geoCheck(): GeoCheck = client.get("geo/check").body()

    suspend fun registerDevice(deviceInfo: DeviceInfo, packageVersion: String, appVersion: String) {
        client.post("svod/devices") {
            setBody(DeviceRegistration(deviceInfo.deviceId, deviceInfo.manufacturer, deviceInfo.model, deviceInfo.platform, deviceInfo.osVersion, packageVersion, appVersion))
        }
    }

    suspend fun getBranding(): Branding = client.get("config/branding").body()

    suspend fun menu(id: String, locale: String): List<TopNavigationMenu> = client.get("cms/entries/$id") { parameter("locale", locale) }.body()

    suspend fun routes(id: String, locale: String): List<SubNavigationRoute> = client.get("cms/entries/$id") { parameter("locale", locale) }.body()

    suspend fun page(id: String, locale: String): Page = client.get("cms/entries/$id") { parameter("locale", locale) }.body()

    suspend fun pages(id: String): List<Page> = client.get("cms/entries/$id").body()

    suspend fun specialEntries(id: String, locale: String): SpecialPagesEntries =
        SpecialPagesEntries(client.get("cms/entries/$id") { parameter("locale", locale) }.body())

    suspend fun mappings(locale: String): Map<String, String> = client.get("cms/entries/mappings") { parameter("locale", locale) }.body()

    // The signed-in user claims the package of the ISP subscriber [username] of [ispName].
    suspend fun submitPair(username: String, ispName: String): StatusResponse =
        client.post("isp/claim") { setBody(ClaimRequest(username, ispName)) }.body()

    // Activates the partner content the code names (the ISP's bundled content) for the signed-in user.
    suspend fun activateIsp(activationCode: String): StatusResponse =
        client.post("isp/activate") { setBody(ActivationRequest(activationCode)) }.body()

    // Records the user's progress on an asset.
    suspend fun continueWatching(body: ContinueWatchingBody) {
        client.post("svod/accounts/continue-watching") { setBody(body) }
    }
}

package app1001.common.domain.model.mika

import app1001.common.domain.model.ContentDiscovery
import app1001.common.domain.model.Image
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
    val defaultLocale: String = "",
    val ui: Ui = Ui(),
    val video: Video = Video(),
    val ads: Ads = Ads(),
    val playback: Playback = Playback(),
    val subscription: Subscription = Subscription(),
    // The language the catalogue is searched in.
    val locale: String = "",
    // Where the streams are served from; a stream's relative URL is joined to it.
    val cdn: Cdn = Cdn(),
    // The languages the user may choose.
    val locales: List<app1001.common.domain.model.cms.LocaleData> = emptyList(),
    // Seconds before another sign-in code can be sent.
    val resendOTPTimer: Int = 60,
) {
    @Serializable data class Cdn(val url: String = "")
    // errorBarDisableAfter is in seconds.
    @Serializable data class Vpn(val blockConnections: Boolean = false, val errorBarDisableAfter: Int = 10)

    @Serializable data class Platforms(val android: AndroidPlatform = AndroidPlatform())

    @Serializable data class AndroidPlatform(val sideloadMessage: SideloadMessage = SideloadMessage())

    @Serializable data class SideloadMessage(val active: Boolean = false, val dismissible: Boolean = true)

    // A typed query is searched once it has settled for invokeTimeoutMillis and holds at least
    // minimumLetterThreshold letters (or is a number); results come pageSize at a time.
    @Serializable data class Search(
        val enabled: Boolean = true,
        val recommendationsEnabled: Boolean = true,
        val invokeTimeoutMillis: Long = 500,
        val minimumLetterThreshold: Int = 3,
        val pageSize: Int = 20,
    )

    // One value for phones and tablets, one for Android TV.
    @Serializable data class PlatformValues(val android: String = "", val androidTV: String = "")

    @Serializable data class Services(val imageResizerServiceUrl: String = "")

    // The CMS entries the application configuration is loaded from.
    @Serializable data class Ui(
        val landingPage: LandingPage = LandingPage(),
        val routesMapping: String = "",
        val mainMenuEntryId: String = "",
        val specialPagesEntry: String = "",
        val contentDiscovery: Map<String, ContentDiscoveryItem> = emptyMap(),
    ) {
        companion object {
            /**
             * The content-discovery entries (keyed as in [contentDiscovery]) as discovery assets, in
             * the map's order; each opens its page.
             */
            fun toContentDiscoveryModels(contentMap: Map<String, Any?>): List<ContentDiscovery> =
                contentMap.entries.mapIndexed { index, (key, value) ->
                    val item = value as ContentDiscoveryItem
                    ContentDiscovery(
                        id = key,
                        title = item.name,
                        images = listOf(Image(Image.Type.Banner, url = item.image), Image(Image.Type.Poster, url = item.image)),
                        containerId = key,
                        name = item.name,
                        pageId = item.pageId,
                        visible = item.visible,
                        order = index,
                    )
                }
        }
    }

    // The landing page's entry, and the menu page it is shown on.
    @Serializable data class LandingPage(val entryId: String? = null, val anonymousEntryId: String? = null)

    // carouselDisplayLimit is the most items a rail loads at once.
    @Serializable data class Video(val player: Player = Player(), val cuePointsFallback: Boolean = false, val carouselDisplayLimit: Int = 20)

    @Serializable data class Player(val accountId: String = "", val policyKey: String = "")

    @Serializable data class Ads(val googleImaCustomVast: String = "")

    // The timings are in seconds.
    @Serializable data class Playback(
        val continueWatching: ContinueWatching = ContinueWatching(),
        val skipIntro: SkipIntro = SkipIntro(),
        val skipNext: SkipNext = SkipNext(),
    )

    @Serializable data class SkipIntro(val timeDelayToShow: Int = 0, val displayInterval: Int = 0)

    @Serializable data class SkipNext(val countdownTimer: Int = 0, val timeDelayToShow: Int = 0)

    // The ISPs whose subscribers can claim a subscription, the packages offered, and whether the La
    // Liga offer runs.
    @Serializable data class Subscription(
        val ispNamesList: List<String> = emptyList(),
        val subscriptionPackages: SubscriptionPackages = SubscriptionPackages(),
        val laligaOffer: Boolean = false,
    )

    // icons: the partners' logos by key ("1001" the app's own, else the partner's name in lower case).
    @Serializable data class SubscriptionPackages(val packages: List<SubscriptionPackage> = emptyList(), val icons: Map<String, String> = emptyMap())

    // The backend spells the package's background image field this way.
    @Serializable data class SubscriptionPackage(val backgourndImage: String = "")

    companion object {
        const val TELCO_DEFAULT_OTP_LENGTH = 6

        val EMPTY = MikaConfigurationResponse()
    }
}

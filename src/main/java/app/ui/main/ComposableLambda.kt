package app.ui.main

import android.net.Uri
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app1001.common.domain.model.Asset
import app1001.common.domain.model.AssetMedia
import app1001.common.domain.model.AssetType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Container
import kotlinx.serialization.json.Json
import pages.PageRoutes
import program.programRoute

/**
 * The main screen's navigation: its own back stack of pages, and the scaffold's state. The graph
 * (AppNavGraph) and its screens navigate through it (also as app.navigation.NavigationStateHolder and
 * navigator.AppNavigator).
 */
class ComposableLambda(
    val navController: NavHostController,
    val scaffoldState: ScaffoldState,
) {
    /**
     * Opens [route]: with [saveBackStack] as a bottom bar switch does, one copy on top of the start
     * page, the page left keeping its back stack and the page opened getting its saved one; without,
     * on top of the current page (the sign-in's steps, which go back to the page that asked for it).
     */
    fun navigate(route: String, saveBackStack: Boolean) {
        val start = navController.graph.findStartDestination().route
        navController.navigate(route) {
            if (start != null && saveBackStack) popUpTo(start) { saveState = true }
            launchSingleTop = true
            restoreState = saveBackStack
        }
    }

    fun navigateTo(route: String, builder: NavOptionsBuilder.() -> Unit) = navController.navigate(route, builder)

    /** Opens [route] on top of the current page. */
    fun push(route: String) = navController.navigate(route)

    fun upPress() {
        navController.navigateUp()
    }

    fun pop() {
        navController.popBackStack()
    }

    /** Back to the screen under this one (pop). */
    fun navigateBack() = pop()

    /**
     * Opens the details route of [asset]: a movie, a show (an episode opens its show) or a category; a programme of the
     * guide opens its programme route.
     */
    fun navigateToDetail(asset: MediaAsset) {
        if (asset is Program) return push(programRoute(asset))
        asset as Asset
        when (asset.assetType) {
            AssetType.Movie -> push(
                "movie/{assetId}?autoPlay={autoPlay}".replace("{assetId}", asset.id).replace("{autoPlay}", "false")
            )
            AssetType.Show, AssetType.Episode -> {
                val episode = asset as? Episode
                push(
                    "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}"
                        .replace("{assetId}", episode?.tvShowId ?: asset.id)
                        .replace("{seasonId}", episode?.seasonNumber?.toString() ?: "")
                        .replace("{episodeId}", episode?.id ?: "")
                        .replace("{autoPlay}", "false")
                        .replace("{comingSoon}", (asset.liveStatus == LiveStatus.LIVE_DISABLE).toString())
                )
            }
            // A container's "view all" tile opens its page through navigateToSeeAll, which takes the container.
            AssetType.ViewAll -> Unit
            AssetType.Category, AssetType.ContentDiscovery -> push(
                "category/{categoryId}?type={categoryType}&title={categoryTitle}"
                    .replace("{categoryId}", asset.id)
                    .replace("{categoryType}", asset.assetType.name)
                    .replace("{categoryTitle}", Uri.encode(asset.title))
            )
        }
    }

    /** Opens the "view all" page of [container]: its title, query, template, whether it is live, and its type. */
    fun navigateToSeeAll(container: Container) {
        val type = when {
            container.template.itemType == Container.ItemType.ContinueWatching -> "CONTINUE_WATCHING"
            container.isContentDiscovery -> "CONTENT_DISCOVERY"
            else -> "CATEGORY"
        }
        push(
            PageRoutes.route.replace("{categoryTitle}", Uri.encode(container.title.replace("/", "_")))
                .replace("{categoryQuery}", Uri.encode(container.query))
                .replace("{containerTemplate}", Uri.encode(Json.encodeToString(Container.Template.serializer(), container.template)))
                .replace("{liveContent}", container.isLiveContent.toString())
                .replace("{categoryType}", type)
        )
    }

    /** The subscription's route. */
    fun openSubscription() = push("subscription_destination")

    companion object {
        /** A card's play request: the asset goes to the view model's access check (EventForwarder kind 1). */
        fun handleAssetClick(asset: Asset, assetHandler: app.di.EventForwarder) = assetHandler(AssetMedia(asset))

        /** How the sign-in route is opened: one copy on top of the back stack; a sign-in opened from another replaces it ([route]). */
        val transition: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }

        const val route = "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"

        /**
         * Content opened from a link ([source]) for a user with the premium content type [contentType]: a signed-in user
         * ([signedIn]) goes on to the subscription, another to sign-in first.
         */
        @Suppress("UNUSED_PARAMETER")
        fun openContent(navigator: ComposableLambda, contentType: Int, signedIn: Boolean, source: String, extra: Any?, defaults: Int) =
            if (signedIn) navigator.openSubscription() else navigator.navigateTo("sign-in_destination", transition)
    }
}

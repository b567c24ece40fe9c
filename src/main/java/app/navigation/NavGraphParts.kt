package app.navigation

import app.links.RouteLinks
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.savedstate.read
import app.launcher.LauncherState
import app.main.actions.UiEvent
import app1001.common.domain.model.Asset
import joins.callComposable
import session.SessionState
import state.FlagState
import state.IndexState

/*
 * The pieces the app's navigation graph (AppNavGraph) is built from: the content of a route in the
 * form NavHost calls it, and the actions the graph hands its screens.
 */

/** A page that the graph registers under a route of its own (details, category, legal...). */
typealias PageRoute = ContentDetails

/** A card's play request (AssetClickAction kind 0 and 1). */
typealias PlaybackNavigatorAction = AssetClickAction

/** Opens a legal page named by the special pages entries. */
typealias SpecialPageAction = LegalPageLinkAction

/** The sign-in screens' phone routes (password, OTP validation, OTP reset). */
typealias NavigatorCallback = PasswordScreenNavigator

/** The cast session's state as the details screens follow it. */
val LauncherState.castStateFlow get() = state

/** The deep links of a route: the app's fixed hosts and schemes with the route's path. */
fun routeDeepLinks(path: String): List<Any> = RouteLinks.buildRouteLinks(path, emptyList())

/** The navigation entries the "more" page lists. */
val LocalMoreMenus = compositionLocalOf<List<ContentDetails>> { emptyList() }

/**
 * A route's content as NavHost's composable calls it: the composable lambda object built by
 * ComposableContent hands over the scope, the back stack entry, the composer and the change flags.
 */
abstract class RouteComposable : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    @Composable
    abstract fun Content(entry: NavBackStackEntry)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        callComposable(composer) { Content(entry) }
}

/** The smaller form of a screen another job writes: its title alone. */
@Composable
fun RouteTitle(title: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(title) }
}

@Suppress("UNCHECKED_CAST")
internal fun SessionState.send(event: UiEvent) {
    (this as (UiEvent) -> Any?).invoke(event)
}

/** Opens a screen from a page, by kind. */
class NavigatorAction(
    private val navigator: NavigationStateHolder?,
    private val kind: Int,
    private val viewModel: SessionState? = null,
) : () -> Unit {
    /** The main scaffold's banner and dialogs: each tells the main view model, by kind. */
    constructor(viewModel: SessionState, kind: Int) : this(null, kind, viewModel)

    override fun invoke() {
        if (viewModel != null) return when (kind) {
            // The family mode banner's button.
            1 -> viewModel.send(UiEvent.SafeModeChecked)
            // The family mode popup: turn on, cancel, dismiss.
            2 -> viewModel.send(UiEvent.ConfirmFamilyMode)
            3 -> viewModel.send(UiEvent.ExitFamilyMode)
            4 -> viewModel.send(UiEvent.DismissSafeModeRestriction())
            // The ISP claim sheet: remind me later, close.
            5 -> viewModel.send(UiEvent.RemindIspLater)
            else -> {
                viewModel.send(UiEvent.SupercellExitClicked)
                viewModel.send(UiEvent.DismissIspSubscription)
            }
        }
        navigator!!
        when (kind) {
            // The home page's search.
            2 -> navigator.navigate("search", false)
            // The profile's language entry.
            3, 5 -> navigator.push("profile/languageSelection")
            // The profile's account entry.
            6 -> navigator.push("account_settings_route")
            else -> navigator.push("sign-in_destination")
        }
    }
}

/** Actions that tell the view model and then navigate. */
class SessionNavigatorAction(
    private val sessionState: SessionState,
    private val navigator: NavigationStateHolder,
    private val kind: Int,
) : () -> Unit {
    constructor(navigator: NavigationStateHolder, sessionState: SessionState) : this(sessionState, navigator, 0)

    override fun invoke() {
        when (kind) {
            // The home page's sign-in prompt.
            0 -> navigator.push("sign-in_destination")
            // On-boarding done: the view model syncs the user, the page under it shows again.
            1 -> {
                sessionState.send(UiEvent.SyncUserState)
                navigator.pop()
            }
            else -> {
                sessionState.send(UiEvent.SyncAccount)
                navigator.pop()
            }
        }
    }
}

/** Opens an asset whose content is outside the app (its external address) in the device's viewer. */
class ContextNavigatorAction(
    private val builder: NavGraphBuilder,
    private val navigator: NavigationStateHolder,
    private val counter: IndexState,
    private val context: Context,
) : (Asset) -> Unit {
    override fun invoke(asset: Asset) {
        val url = asset.externalUrl
        if (asset.isExternalSource == true && !url.isNullOrEmpty()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            navigator.navigateToDetail(asset)
        }
    }
}

/**
 * The subscription step of a screen (its first-commit name): a signed-in user goes to the
 * subscription, another to sign-in first; from a link, a user whose content is not free goes back.
 */
typealias StateNavigatorAction = SubscriptionFlowAction

/** The settings page's family mode switch (kind 0): the view model turns family mode on or off (ToggleFamilyMode). */
class SessionAction(val sessionState: SessionState, private val kind: Int) : () -> Unit {
    override fun invoke() = sessionState.send(UiEvent.ConfirmFamilyMode)
}

/**
 * A screen's route to the content it needs: sign-in for a user who is not signed in (then on to
 * the subscription), the subscription otherwise. The argument is the asset id.
 */
class PlayerRouteAction(
    private val sessionState: SessionState,
    private val navigator: NavigationStateHolder,
    private val flags: FlagState,
    private val counter: IndexState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(assetId: Any?) {
        val id = assetId as? String ?: ""
        if (!flags.value) {
            navigator.push(
                "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
                    .replace("{proceed_to_subscription}", (kind != 0).toString())
                    .replace("{back_to_content_details}", (kind != 0).toString())
                    .replace("{asset_id}", id)
            )
        } else if (kind != 0) {
            navigator.push("subscription?assetId={assetId}".replace("{assetId}", id))
        } else {
            sessionState.send(UiEvent.SyncUserState)
            navigator.pop()
        }
    }
}

/** Actions of screens that need a signed-in user (the flag): sign-in first otherwise. */
class FlagNavigatorAction(
    private val navigator: NavigationStateHolder,
    private val flags: FlagState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // A link's sign-in or environment switch is done: back to the page it was opened on.
            0, 1 -> navigator.pop()
            else -> if (!flags.value) navigator.push("sign-in_destination")
        }
    }
}

/**
 * The view model's events from the details screens, three to a screen: play the asset whose id is
 * given, play its trailer, or open its content provider.
 */
class SessionCallback(private val sessionState: SessionState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String
        when (kind % 3) {
            0 -> sessionState.send(UiEvent.LoadContent(text, false))
            1 -> sessionState.send(UiEvent.LoadContent(text, true))
            else -> sessionState.send(UiEvent.ContentProviderEvent(text))
        }
    }
}

object NavHostDefaults {
    /** The user's premium content type mask; 0 (free) until it is known. */
    fun currentIndex(counter: IndexState): Int = counter.value as? Int ?: 0
}

/** The my-content page's action when it is a navigation item of its own. */
object MyContentActions {
    val onAction: () -> Unit = {}
}

/** Sign-in's create and reset password routes, and a subscription's package details. */
typealias NavigatorHandler = AuthNavigationRoute

/** A route's smaller form: the title of the screen another job writes. */
class RouteTitleContent(private val title: String) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) = RouteTitle(title)
}

/** A text argument of the route's entry; empty when it has none. */
fun NavBackStackEntry.textArgument(key: String): String = arguments?.read { getStringOrNull(key) }.orEmpty()

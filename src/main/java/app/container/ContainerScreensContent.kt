@file:JvmName("ContainerScreensContent")

package app.container

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.events.ContainerEvents
import app.navigation.AssetClickAction
import app.navigation.NavigationActionLambda
import app.player.dispatch.SubscriptionPlan
import app1001.common.domain.model.cms.Container
import kotlin.reflect.KClass
import mobile.app.Mobile1001Activity

/** The signed-in user's subscription type, which the cards' locks are drawn for. */
val LocalSubscriptionType = androidx.compose.runtime.compositionLocalOf { 0 }

/**
 * A page's [containers] as rails of asset cards: their view model (VoucherContainerList, built by
 * the first-commit ViewModelFactory) drawn by ContainerScreens.ContainerContent. A card's tap goes
 * to [containerCallback] (its details), a card that plays to [assetClickCallback] (the play
 * request), a container's own tile to [containerEvents], a discovery card to [assetListener]. The
 * rails hold only family-safe items while the main view model's family mode is on. Nothing tells
 * what the containers do with the navigation, the premium banner's action or [goToSearch] beyond
 * the rails' footer slot, which [goToSearch] fills.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ContainerScreens(
    containers: List<Container>,
    containerCallback: (Any?) -> Unit,
    assetClickCallback: AssetClickAction,
    subscriptionPlan: SubscriptionPlan,
    assetListener: (Any?) -> Unit,
    premiumBannerListener: NavigationActionLambda,
    goToSearch: (Any?, Any?) -> Any?,
    containerEvents: ContainerEvents,
) {
    val activity = LocalContext.current as ComponentActivity
    val screen = content.ContentLoadKeyContinuation.rememberContainers(containers, currentComposer)
    val familyMode by (activity as Mobile1001Activity).viewModel.safeModeState.collectAsState()
    SideEffect { screen.enabled.value = familyMode.activateSafeMode }
    val subscriptionType by screen.subscriptionType.collectAsState()
    CompositionLocalProvider(LocalSubscriptionType provides subscriptionType) {
        ContainerScreens.ContainerContent(
            screen,
            containerCallback,
            { asset: Any? -> assetClickCallback(asset as app1001.common.domain.model.Asset) },
            screen::retry,
            containerEvents,
            { _: Any?, asset: Any? -> assetListener(asset) },
            "",
            {},
            goToSearch,
            currentComposer,
            0,
            0,
        )
    }
}

/**
 * Hands the view-model store's request to [factory], which creates by Java class as Android's
 * ViewModelProvider.Factory does; the desktop factory asks by KClass.
 */
class ByJavaClass(private val factory: ViewModelFactory) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = factory.create(modelClass.java) as T
}

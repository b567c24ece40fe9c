package app.container

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthComposable
import app.di.AppComponent
import app.di.PageHolder
import app.di.PageViewModelComponent
import app.di.ProviderHolder
import app.page.BufferSpec
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import tv.app1001.android.R
import kotlin.reflect.KClass

/** The signed-in user's subscription type, which the cards' locks are drawn for. */
val LocalSubscriptionType = compositionLocalOf { 0 }

/**
 * A navigation item's page: its containers as hero, carousel and grid rails of asset cards
 * (ContainerScreens.ContainerContent). A card's click opens its details ([onDetail]); [onPlayback]
 * is handed to the containers as their playback action; a container's own "view all" action gives
 * [onSeeAll] its ViewAll tile. While the page's containers load nothing
 * shows; a page that cannot be loaded shows the no-backend error with a retry.
 */
@Composable
fun ContainerPage(page: Page, onDetail: (Asset) -> Unit, onPlayback: (Asset) -> Unit, onSeeAll: (Asset) -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val component = remember(activity) {
        PageViewModelComponent(EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent)
    }
    val pageModel = viewModel<BufferSpec>(key = "page/${page.id}", factory = ByJavaClass(ViewModelFactory(1, PageHolder(component), page)))
    val containers by pageModel.containers.collectAsState()
    val isError by pageModel.isError.collectAsState()
    val loaded = containers
    if (isError) {
        AuthComposable.errorScreen(stringResource(R.string.error_no_backend), null, pageModel::retry)
    } else if (loaded == null) {
        Box(Modifier.fillMaxSize().testTag("page_loading"))
    } else {
        val screen = viewModel<VoucherContainerList>(
            key = "containers/${page.id}",
            factory = ByJavaClass(ViewModelFactory(0, ProviderHolder(component), loaded)),
        )
        val subscriptionType by screen.subscriptionType.collectAsState()
        CompositionLocalProvider(LocalSubscriptionType provides subscriptionType) {
            ContainerScreens.ContainerContent(
                screen,
                onDetail,
                onPlayback,
                screen::retry,
                { asset: Any? -> onSeeAll(asset as Asset) },
                { _: Any?, asset: Any? -> onDetail(asset as Asset) },
                "",
                {},
                { _: Any?, _: Any? -> },
                currentComposer,
                0,
                0,
            )
        }
    }
}

/**
 * Hands the view-model store's request to [factory], which creates by Java class as Android's
 * ViewModelProvider.Factory does; the desktop factory asks by KClass.
 */
private class ByJavaClass(private val factory: ViewModelFactory) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = factory.create(modelClass.java) as T
}

package app.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import app.navigation.moreMenuEntry
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.cast.ui.CastUiState
import app.di.ArgsState
import app.di.ConfigRequest
import app.di.EventForwarder
import app.launcher.LauncherState
import app.main.actions.UiEffect
import app.main.actions.UiEvent
import app.navigation.NavigationItemsProvider
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.core.connection.NetworkStatus
import app1001.ui.navigation.NavigationItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The main destination's screen: the pages of the configuration's navigation items with the
 * bottom bar to switch between them. With more than five items the bar gets the "more" entry
 * fifth, and the items after it are listed on the "more" page.
 * The pages themselves are later jobs' screens; each shows its title here until they are written.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MainContent(
    onEvent: (UiEvent) -> Unit,
    vpnActive: Boolean,
    applicationStatus: ApplicationStatus,
    isLoading: Boolean,
    errorBarDisableAfter: Long,
    selectedItem: NavigationItem,
    navigationItems: ImmutableList<NavigationItem>,
    subNavigationItems: ImmutableList<NavigationItem>,
    castDelegate: LauncherState,
    castState: CastUiState,
    userSubscriptionTypeFlow: StateFlow<Any>,
    ispSubscriptionFlow: StateFlow<Any>,
    intentState: MutableState<Any?>,
    authStateFlow: StateFlow<Any>,
    networkStatus: NetworkStatus,
    castError: CastUiState,
    onCastError: EventForwarder,
    onMediaClick: EventForwarder,
    changeLanguage: Function<*>,
    reloadConfiguration: Function<*>,
    resetCast: Function<*>,
    openStore: ConfigRequest,
    isSearchEnabled: Boolean,
    blockVpnConnections: Boolean,
    colorPalette: String,
    specialPages: SpecialPagesEntries,
    safeModeActivationFlow: StateFlow<Any>,
    navigationEffects: Flow<UiEffect>,
    showOutsideElement: Boolean,
    activityCallback: ArgsState,
    headerLogoUrl: String,
) {
    val items by rememberUpdatedState(navigationItems)
    var selectedRoute by remember { mutableStateOf(selectedItem.route) }
    val barItems = remember(selectedItem) {
        derivedStateOf(NavigationItemsProvider(derivedStateOf { items }, selectedItem))
    }
    Scaffold(
        bottomBar = {
            NavigationBar(Modifier.testTag("bottomBar")) {
                barItems.value.take(5).forEach { item ->
                    NavigationBarItem(
                        selected = item.route == selectedRoute,
                        onClick = { selectedRoute = item.route },
                        icon = {},
                        label = { Text(item.title) },
                    )
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            if (selectedRoute == moreMenuEntry.route) {
                Column(Modifier.testTag("more")) {
                    barItems.value.drop(5).forEach { item ->
                        Text(item.title, Modifier.clickable { selectedRoute = item.route }.padding(16.dp))
                    }
                }
            } else {
                Text(barItems.value.firstOrNull { it.route == selectedRoute }?.title ?: selectedRoute)
            }
        }
    }
}

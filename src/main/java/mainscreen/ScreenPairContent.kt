package mainscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.session.AccountDeleted
import app.session.AppViewModel
import app.session.DeleteAccount
import app.settings.ui.SettingsScreenLambda
import appbar.TopBars
import composable.ComposableBlocks
import navicons.BackIcon
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavBackStackEntry
import actions.SessionFlagAction
import androidx.compose.ui.platform.LocalContext
import app.navigation.LocalMoreMenus
import app.navigation.NavigationStateHolder
import app.navigation.SessionAction
import app.navigation.moreMenuEntry
import app.ui.actions.ScreenLambda3
import app1001.common.domain.model.cms.TopNavigationMenu
import flags.FlagAction
import kotlin.jvm.internal.CallableReference
import mobile.app.Mobile1001Activity
import session.SessionState
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/**
 * The content of the "more" page (kind 17: the signed-in flag, push), the on-boarding (kind 21)
 * and the account settings (kind 14: back, the account action). The "more" page is the first-commit ScreenLambda3's
 * settings destination (its MoreScreen): this class gives it what no first-commit file holds, the navigation entries
 * the bar has no room for as the page's menus, the main view model's auth and family mode states, its family mode
 * switch and the settings' actions (the account entry, sign-out). The on-boarding shows its title until its
 * job writes it. The account settings are the first-commit SettingsScreenLambda's kind 4 under a top bar with back:
 * this class gives it what no first-commit file holds, the account view model's state, its deletion (the
 * account action runs once the account is deleted) and the dialogs' flags (an error shows while the last deletion
 * failed).
 */
class ScreenPairContent(private val kind: Int, private val first: Any?, private val second: Any?) : RouteComposable() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        when (kind) {
            17 -> {
                val push = second as (String) -> Unit
                val flags = (first as FlagAction).flags
                val viewModel = (LocalContext.current as Mobile1001Activity).viewModel
                val sessionState: SessionState = viewModel::onEvent
                val overflow = LocalMoreMenus.current
                val more = remember(overflow) {
                    moreMenuEntry.copy(page = moreMenuEntry.page.copy(navigationMenus = overflow.map { TopNavigationMenu(it.title, it.icon, it.page, it.premium) }))
                }
                val actions = SessionFlagAction(sessionState, 27, (push as CallableReference).boundReceiver as NavigationStateHolder, flags)
                // The account entry goes through the settings' account action: sign-in first for a signed-out user.
                val open: (String) -> Unit = { route -> if (route == "account_settings_route") actions() else push(route) }
                val page = ScreenLambda3(more, open, viewModel.authState, SessionAction(sessionState, 0), viewModel.safeModeState, actions, 5)
                ComposableBlocks.remember(1574412938, currentComposer, page).invoke(entry, currentComposer, 0)
            }
            21 -> RouteTitle("on_boarding")
            else -> {
                val onAccountDeleted = second as () -> Unit
                val viewModel = hiltViewModel<AppViewModel>(entry)
                val state = viewModel.uiState.collectAsState().value
                val loading = viewModel.loadingState.collectAsState().value
                val dialogState = remember { mutableStateOf<Any?>(false) }
                val errorState = remember(loading.isError) { mutableStateOf<Any?>(loading.isError) }
                LaunchedEffect(viewModel) {
                    viewModel.events.collect { if (it == AccountDeleted) onAccountDeleted() }
                }
                Column(Modifier.fillMaxSize().testTag("account_settings")) {
                    TopBars.bar(null, 0L, 0L, BackIcon(first as () -> Unit, 4), stringResource(R.string.accountSettings), null, null, 0L, currentComposer, 0, 231)
                    val details = SettingsScreenLambda(state, { viewModel.handleEvent(DeleteAccount) }, errorState, dialogState, 4)
                    ComposableBlocks.remember(1630232901, currentComposer, details).invoke(currentComposer, 0)
                }
            }
        }
    }
}

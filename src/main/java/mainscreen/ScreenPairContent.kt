package mainscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.LocalMoreMenus
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/**
 * The content of the "more" page (kind 17: the signed-in flag, push), the on-boarding (kind 21)
 * and the account settings (kind 14: back, the account action). The "more" page lists the
 * navigation entries the bar has no room for, then the user's subscriptions; the on-boarding shows its title until its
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
                Column(Modifier.fillMaxSize().testTag("more")) {
                    LocalMoreMenus.current.forEach { item ->
                        Text(item.title, Modifier.clickable { push(item.route) }.padding(16.dp))
                    }
                    // As the first-commit MoreScreen's "my subscriptions" entry.
                    Text(stringResource(R.string.mySubscriptions), Modifier.clickable { push("manage_subscription") }.padding(16.dp))
                    Text(stringResource(R.string.redeemVoucher), Modifier.clickable { push("voucher_screen") }.padding(16.dp))
                }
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

package app.ui.actions

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.json.provideViewModel
import app.navigation.LocalActivity
import app.navigation.RouteComposable
import app.util.CodeInputHandler
import app.util.SearchQuery

/**
 * The voucher route (voucher_screen): the first-commit voucher sheet's body over the route's
 * VoucherViewModel, in the subscribe flow; closing goes back.
 */
class VoucherRoute(private val upPress: () -> Unit) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        val activity = LocalActivity.current as ComponentActivity
        val viewModel: VoucherViewModel = viewModel(
            viewModelStoreOwner = entry,
            factory = remember(entry) { provideViewModel(activity, entry.defaultViewModelProviderFactory) },
            extras = entry.defaultViewModelCreationExtras,
        )
        val state by viewModel.state.collectAsState()
        Column {
            VoucherBottomSheetContent(
                state, true, remember { CodeInputHandler() }, remember { SearchQuery() },
                { viewModel.onAction(OnVoucherCodeChanged(TextFieldValue(it))) }, state.code,
                { viewModel.onAction(ActivateVoucher(state.code)) }, {}, 0, {}, upPress, {}, state.isLoading, upPress,
            )
        }
    }
}

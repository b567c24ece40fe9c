package app.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.settings.ui.ScreenLambda
import app.ui.messages.MessageController
import app.ui.voucher.deps.VoucherDependencies
import composable.ComposableBlocks

/**
 * The voucher route (voucher_screen): the first-commit ScreenLambda's voucher route (the route's VoucherViewModel and
 * its voucher screen, the first-commit voucher sheet's body in the subscribe flow); closing goes back. This class keeps
 * only what no first-commit file holds: the route's messages, its close and the code field's dependencies.
 */
class VoucherRoute(private val upPress: () -> Unit) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        val route = ScreenLambda(MessageController(), upPress, {}, VoucherDependencies(), 11)
        ComposableBlocks.remember(-550968256, currentComposer, route).invoke(entry, currentComposer, 0)
    }
}

package handlers

import androidx.navigation.NavGraphBuilder
import app.ui.actions.VoucherRoute
import composition.ComposableContent
import navgraph.screen

/**
 * Registers the voucher screen (kind 10) with its actions: back, the two legal pages, the
 * purchase counter and the subscription step. Smaller form: the route shows the first-commit
 * ScreenLambda's voucher route (VoucherRoute). ScreenBuilder kind 10's voucher screen
 * (ComposeSheetLambda's voucher kind) runs the subscription step once a voucher is redeemed, and
 * that step (StateNavigatorAction variant 2) reads a package list and a message from the states
 * the graph gives it, the signed-in flag and the ISP type, so it throws there.
 */
class VoucherContent(
    private val upPress: () -> Unit,
    private val firstPageAction: () -> Unit,
    private val secondPageAction: () -> Unit,
    private val counterAction: () -> Unit,
    private val stateAction: () -> Unit,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.screen("voucher_destination", content = ComposableContent(-1205115795, VoucherRoute(upPress), true))
    }
}

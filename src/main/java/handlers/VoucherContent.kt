package handlers

import androidx.navigation.NavGraphBuilder
import app.ui.actions.VoucherRoute
import composition.ComposableContent
import navgraph.screen

/**
 * Registers the voucher screen (kind 10) with its actions: back, the two legal pages, the
 * purchase counter and the subscription step. Smaller form: the route shows the first-commit
 * voucher sheet's body (VoucherRoute) until ScreenBuilder kind 10's voucher screen compiles.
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

package handlers

import androidx.navigation.NavGraphBuilder
import app.navigation.RouteTitleContent
import composition.ComposableContent
import navgraph.screen

/**
 * Registers the voucher screen (kind 10) with its actions: back, the two legal pages, the
 * purchase counter and the subscription step. Smaller form: the route shows its title until the
 * voucher job (app.settings.ui.ScreenBuilder kind 10) writes it.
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
        builder.screen("voucher_destination", content = ComposableContent(-1205115795, RouteTitleContent("voucher"), true))
    }
}

package packages

import navigator.AppNavigator
import state.IndexState

/** A package was bought or a voucher redeemed: back to the screen the subscription was opened from. */
class IndexedNavigatorAction(
    private val kind: Int,
    private val navigator: AppNavigator,
    private val counter: IndexState,
) : () -> Unit {
    override fun invoke() = navigator.pop()
}

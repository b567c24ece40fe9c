/*
 * Wraps a click callback so that focus is cleared through FocusManager for the stored scope before
 * onClick runs.
 */
package app.account.dialog

import focus.FocusManager

class ClickAction(
    val scope: FocusManager,
    val onClick: () -> Unit,
    val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Every variant, unknown values included, takes the same two steps in the same order, so
        // the variant does not change the outcome.
        when (variant) {
            0 -> {
                FocusManager.clearFocus(this.scope)
                this.onClick.invoke()
            }
            1 -> {
                FocusManager.clearFocus(this.scope)
                this.onClick.invoke()
            }
            2 -> {
                FocusManager.clearFocus(this.scope)
                this.onClick.invoke()
            }
            3 -> {
                FocusManager.clearFocus(this.scope)
                this.onClick.invoke()
            }
            else -> {
                FocusManager.clearFocus(this.scope)
                this.onClick.invoke()
            }
        }
    }
}

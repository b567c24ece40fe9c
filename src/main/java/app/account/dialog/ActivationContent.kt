/*
 * Wraps two telecoms activation screens as a (Composer, Int) callback: variant 0 draws the phone
 * number input, and any other variant draws the code input, each with the same state and
 * callbacks.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import app.dispatch2.updateChangedFlags
import app1001.common.domain.model.telecoms.TelecomsActivationState
import telecoms.TelecomsScreens

class ActivationContent(
    val state: TelecomsActivationState,
    val onAction: () -> Unit,
    val content: () -> Unit,
    val flags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The stored flags, with the lowest bit forced on, go through updateChangedFlags before
        // reaching either screen.
        val changed = updateChangedFlags(this.flags or 1)
        if (this.variant == 0) {
            TelecomsScreens.TelecomsPhoneNumberInputContent(this.state, this.onAction, this.content, composer, changed)
        } else {
            TelecomsScreens.TelecomsCodeInputContent(this.state, this.onAction, this.content, composer, changed)
        }
    }
}

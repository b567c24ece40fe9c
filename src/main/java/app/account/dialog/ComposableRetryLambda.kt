/*
 * Wraps a fixed set of arguments as a (Composer, Int) callback. When called, it renders one of
 * five Content composables chosen by kind. Each target gets the same dismissable flag, the two
 * slot lambdas and a change value derived from the stored flags.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import cards.ComposeCard
import common.RememberHelper
import dialogs.ComposeDialog
import headers.ComposeHeader
import runtime.ComposeHelpers
import screens.ComposeScreen

class ComposableRetryLambda(
    val dismissable: Boolean,
    val leadingSlot: () -> Unit,
    val trailingSlot: () -> Unit,
    val changedFlags: Int,
    val kind: Int,
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int) {
        // The stored flags are ORed with 1 before updateChangedFlags, so the lowest bit is always
        // set in what every target receives.
        val changed = ComposeHelpers.updateChangedFlags(changedFlags or 1)
        // Kinds come in pairs: 0 and 1 go to RememberHelper, 2 and 3 to ComposeScreen, 4 and 5 to
        // ComposeCard, and 6 and 7 to ComposeHeader. Any other value, negatives included, falls to
        // ComposeDialog.
        when (kind) {
            0, 1 -> RememberHelper.Content(dismissable, leadingSlot, trailingSlot, composer, changed)
            2, 3 -> ComposeScreen.Content(dismissable, leadingSlot, trailingSlot, composer, changed)
            4, 5 -> ComposeCard.Content(dismissable, leadingSlot, trailingSlot, composer, changed)
            6, 7 -> ComposeHeader.Content(dismissable, leadingSlot, trailingSlot, composer, changed)
            else -> ComposeDialog.Content(dismissable, leadingSlot, trailingSlot, composer, changed)
        }
    }
}

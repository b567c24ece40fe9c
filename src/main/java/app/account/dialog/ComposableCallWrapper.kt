/*
 * Holds the arguments of one account dialog composable call and replays them when invoked. The
 * primary constructor is private, so the two secondary constructors settle the variant. The first
 * always stores 2 along with an item modifier and content, and the second takes the variant from
 * its caller together with the confirm and dismiss callbacks, leaving defaultBits at 0.
 */
package app.account.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.AccountDialogButton
import items.AccountDialogItem

/**
 * Variants 0 and 1 render the account dialog button, any other variant the account dialog item.
 * [changedBits] and [defaultBits] hold the Compose change and default flags captured from the caller.
 */
class ComposableCallWrapper private constructor(
    private val variant: Int,
    private val enabled: Boolean,
    private val label: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val content: g1.m_2?,
    private val onConfirm: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val expanded: Boolean,
    private val count: Int,
    private val changedBits: Int,
    private val defaultBits: Int,
) {
    constructor(
        modifier: Modifier,
        content: g1.m_2,
        label: String,
        enabled: Boolean,
        expanded: Boolean,
        onClick: () -> Unit,
        changedBits: Int,
        defaultBits: Int,
    ) : this(2, enabled, label, onClick, modifier, content, null, null, expanded, 0, changedBits, defaultBits)

    /**
     * Passing 0 or 1 as variant selects the button branch; any other value sends these arguments
     * to the item branch, where modifier and content are null.
     */
    constructor(
        enabled: Boolean,
        label: String,
        onClick: () -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        expanded: Boolean,
        count: Int,
        changedBits: Int,
        variant: Int,
    ) : this(variant, enabled, label, onClick, null, null, onConfirm, onDismiss, expanded, count, changedBits, 0)

    @Composable
    operator fun invoke() {
        if (variant == 0 || variant == 1) {
            AccountDialogButton(
                enabled,
                label,
                onClick,
                onConfirm,
                onDismiss,
                expanded,
                count,
            )
        } else {
            // Only this branch reads modifier and content, and it does not read onConfirm,
            // onDismiss or count.
            AccountDialogItem(
                modifier,
                content,
                label,
                enabled,
                expanded,
                onClick,
            )
        }
    }
}

/*
 * Holds the arguments of one toggle-row call and, when invoked with a Composer, calls it again
 * with the saved change mask ORed with 1 through updateChangedFlags; the changedParam it receives
 * is not used.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.components.ToggleRow
import app.ui.details.ToggleOptionRow

// Restarts the toggle row selected by variant with its original arguments.
class ToggleRowContent(
    val enabled: Boolean,
    val onEnable: () -> Unit,
    val onDisable: () -> Unit,
    val onToggle: (Boolean) -> Unit,
    val visible: Boolean,
    val changed: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedParam: Int) {
        when (variant) {
            // Variants 0 and 1 both reach ToggleRow, and every other value picks ToggleOptionRow.
            0, 1 -> ToggleRow(enabled, onEnable, onDisable, onToggle, visible, composer, updateChangedFlags(changed or 1))
            else -> ToggleOptionRow(enabled, onEnable, onDisable, onToggle, visible, composer, updateChangedFlags(changed or 1))
        }
    }
}

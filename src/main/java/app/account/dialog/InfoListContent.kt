/*
 * Captures the arguments of one InfoList call plus a change mask and replays them when invoked as
 * a (Composer, Int) function. The incoming changedParam is ignored, and each call instead passes
 * the saved changed value with its lowest bit forced on, through updateChangedFlags.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.details.InfoList

// Restarts InfoList with its original arguments.
class InfoListContent(
    val expanded: Boolean,
    val title: String?,
    val value: String?,
    val extraContent: Map<String, String>,
    val items: List<Any>,
    val leadingContent: Map<String, String>,
    val onItemClick: () -> Unit,
    val changed: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedParam: Int) {
        when (variant) {
            // For example, changed = 4 becomes 4 or 1 = 5, so updateChangedFlags(5) is the mask
            // InfoList receives; a changed of 5 stays 5.
            0 -> InfoList(
                expanded,
                title,
                value,
                extraContent,
                items,
                leadingContent,
                onItemClick,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> InfoList(
                expanded,
                title,
                value,
                extraContent,
                items,
                leadingContent,
                onItemClick,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

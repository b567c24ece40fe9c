/*
 * Stores two strings and replays one of three text composables with them when invoked with a
 * Composer; ids 0 and 1 pick specific composables, and any other id falls through to InfoText.
 */
package app1001.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.cast.ui.LabelWithSubtitle
import details.InfoText
import labels.TitleWithValue

class ComposableTextLambda(
    val t: String,
    val subtitle: String,
    val changed: Int,
    val id: Int,
) : (Composer, Int) -> Unit {
    // Re-invokes the composable selected by id with the stored texts.
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        when (id) {
            0 -> {
                // Applying or 1 sets the lowest bit of the mask first, so changed = 4 passes 5.
                val flags = updateChangedFlags(changed or 1)
                LabelWithSubtitle(t, subtitle, p1, flags)
            }

            1 -> {
                val flags = updateChangedFlags(changed or 1)
                TitleWithValue(t, subtitle, p1, flags)
            }

            else -> {
                val flags = updateChangedFlags(changed or 1)
                InfoText(t, subtitle, p1, flags)
            }
        }
    }
}

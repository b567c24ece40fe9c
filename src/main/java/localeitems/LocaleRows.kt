/*
 * Renders one row of the language list and keeps no state of its own; the caller decides which row
 * is selected and what onSelect does with the code.
 */
package localeitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app1001.common.domain.model.cms.LocaleData
import joins.callComposable
import theme.AppColors

/** A language of the selection: its radio button and name; a tap hands its code to [onSelect]. */
object LocaleRows {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun row(locale: LocaleData, selected: Boolean, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        // The whole row is clickable and tagged with the code, so a locale with code fr gets the
        // tag language_fr.
        Row(
            Modifier.fillMaxWidth().clickable { onSelect(locale.code) }.testTag("language_${locale.code}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The radio button repeats the row's action, so tapping it also selects, and it shows
            // as selected only when the passed flag says so.
            RadioButton(selected, { onSelect(locale.code) })
            Text(locale.name, color = AppColors.current.primaryText)
        }
    }
}

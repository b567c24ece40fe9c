package cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import joins.callComposable

/** The password rule rows, called in compiled form. */
object ComposeCard {
    fun ruleRow(satisfied: Boolean, label: String, showError: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) { app.ui.components2.ComposeCard(satisfied, label, showError, modifier) }
}

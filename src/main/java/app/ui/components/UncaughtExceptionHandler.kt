package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/** The partner sheets' consent row, called in compiled form. */
object UncaughtExceptionHandler {
    /** The user agrees to share the account with the partner ([onToggle] gets the new choice). */
    fun checkboxRow(checked: Boolean, onToggle: (Any?) -> Any?, composer: Composer, changed: Int) = callComposable(composer) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, { onToggle(it) }, Modifier.testTag("partner_consent_checkbox"))
            Text(stringResource(R.string.partnerConsent))
        }
    }
}

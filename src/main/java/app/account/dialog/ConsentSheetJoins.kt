// The names the first-commit ConsentSheetContent calls that no first-commit file holds: the consent sheet's body
// and the consent details' body.
package app.account.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.consent.details.ConsentDetailsModel
import app.consent.options.ConsentOptions
import app.ui.theme.AppTheme
import app1001.common.domain.model.consent.ConsentUserResponse
import joins.callComposable
import tv.app1001.android.R

/**
 * The consent sheet's body: the partner [text] whose content asks for the user's consent, start
 * watching ([onConfirm]) or decline ([onDismiss]). A [response] that consented already shows nothing.
 */
internal fun AppTheme.ConsentSheet(
    response: ConsentUserResponse?, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int,
) = callComposable(composer) {
    if (response?.consented != true) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.consentTitle))
            Text(stringResource(R.string.consentMessage, text))
            Button(onConfirm, Modifier.fillMaxWidth().testTag("consent_start_watching")) { Text(stringResource(R.string.startWatching)) }
            TextButton(onDismiss, Modifier.fillMaxWidth().testTag("consent_decline")) { Text(stringResource(R.string.decline)) }
        }
    }
}

/** The consent details: [title], the partner and what it gets, [description], then consent or decline. */
class ConsentDetailsBody(
    private val model: ConsentDetailsModel, private val scrollState: w.C0_2, private val title: String, private val options: ConsentOptions,
    private val description: String, private val primaryLabel: String, private val secondaryLabel: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Column(Modifier.fillMaxWidth().verticalScroll(scrollState.state).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title)
            Text(model.partner)
            model.sharedData.forEach { Text(it) }
            Text(description)
            Button(options.onConsent, Modifier.fillMaxWidth()) { Text(primaryLabel) }
            TextButton(options.onDecline, Modifier.fillMaxWidth()) { Text(secondaryLabel) }
        }
    }
}

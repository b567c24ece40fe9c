/*
 * Draws the resend countdown's seconds for the activation sheet to place beside its label.
 */
package activation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.telecoms.TelecomsActivationState
import joins.callComposable
import tv.app1001.android.R

/** The telecom sheet's resend countdown beside its label: the seconds left. */
class ActivationStateContent(private val state: TelecomsActivationState, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        // The state's timerValue fills the timerSeconds string's placeholder, so 30 seconds left
        // shows 30 in that string.
        Text(stringResource(R.string.timerSeconds, state.timerValue))
    }
}

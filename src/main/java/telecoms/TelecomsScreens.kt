package telecoms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.account.dialog.CtaButtonContent
import app1001.common.domain.model.telecoms.TelecomsActivationState
import joins.callComposable
import tv.app1001.android.R

/** The telecom activation sheet's steps, called in compiled form; their buttons' content is the first-commit CtaButtonContent. */
object TelecomsScreens {
    /** The offer for the number: [onAction] sends it a code, [content] puts the offer off. */
    fun TelecomsPhoneNumberInputContent(state: TelecomsActivationState, onAction: () -> Unit, content: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            Text(stringResource(R.string.telecomOffer, state.phoneNumberLastDigits))
            Button(onAction, Modifier.fillMaxWidth().testTag("telecom_send_code"), enabled = !state.isLoading) {
                CtaButtonContent(state, 0).invoke(this, currentComposer, 0)
            }
            TextButton(content, Modifier.fillMaxWidth()) { Text(stringResource(R.string.cancel)) }
        }

    /** The code sent: [onAction] checks it, [content] sends another once the countdown ran out. */
    fun TelecomsCodeInputContent(state: TelecomsActivationState, onAction: () -> Unit, content: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            Button(onAction, Modifier.fillMaxWidth().testTag("telecom_verify"), enabled = !state.isLoading) {
                CtaButtonContent(state, 1).invoke(this, currentComposer, 0)
            }
            TextButton(content, Modifier.fillMaxWidth().testTag("telecom_resend"), enabled = state.timerValue == 0) {
                CtaButtonContent(state, 2).invoke(this, currentComposer, 0)
            }
        }
}

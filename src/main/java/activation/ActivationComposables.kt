/*
 * Draws two overlays of the account flow in the caller's composition, each through callComposable
 * with the caller's composer. The custom environment dialog draws EnvInfoContent only while its
 * flag is set. The telecom activation sheet is drawn only while the state asks for it. Its column
 * stacks four parts: the title with the operator's name, the step body that ActivationSheetBuilder
 * builds from all the callbacks, a change-number button on the code step, and an error line. The
 * sheet's coroutine scope and sheet state are remembered here and handed to the builder, so the
 * step body acts on this same sheet.
 */
package activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.dialog.ActivationSheetBuilder
import app.account.dialog.EnvInfoContent
import app1001.common.domain.model.login.App1001CustomEnv
import app1001.common.domain.model.telecoms.TelecomsActivationState
import app1001.common.domain.model.telecoms.TelecomsActivationStep
import callbacks.Action
import callbacks.Callback
import joins.callComposable
import tv.app1001.android.R

object ActivationComposables {
    /** Shows the custom environment in use over the content: the first-commit EnvInfoContent. */
    fun customEnvDialog(show: Boolean, env: App1001CustomEnv, composer: Composer, changed: Int) {
        callComposable(composer) {
            // When show is false nothing is drawn and env is not read.
            if (show) {
                EnvInfoContent(env)
            }
        }
    }

    /**
     * The telecom activation sheet, one step at a time: the offer for the phone number, then the
     * code sent to it with the resend countdown, then the confirmation. [onInput] gets the code as
     * the user types it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun telecomsActivation(
        state: TelecomsActivationState,
        onDismiss: Action,
        onInput: Callback,
        onSubmit: Action,
        onResend: Action,
        onVerify: Action,
        onBack: Action,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) {
            if (state.showTelecomSheet) {
                // Both are remembered at this position, so recompositions reuse them while the
                // sheet stays shown; once showTelecomSheet turns false they leave the composition,
                // and the next showing gets new ones.
                val scope = rememberCoroutineScope()
                val sheetState = rememberModalBottomSheetState()
                // A swipe or outside tap calls onDismiss, but the sheet stays drawn while
                // showTelecomSheet is true, so closing it depends on the caller clearing that
                // flag.
                ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
                    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.telecomActivationTitle, state.telecomName))
                        // The step's body, from the first-commit ActivationSheetBuilder.
                        ActivationSheetBuilder(scope, sheetState, state, onSubmit, onVerify, onResend, onBack, onDismiss, onInput)
                            .invoke(this, currentComposer, 0)
                        // The extra button reuses onBack, and it appears only while the state is
                        // on the code-verification step.
                        if (state.currentStep == TelecomsActivationStep.OTP_VERIFICATION) {
                            TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
                                Text(stringResource(R.string.changeNumber))
                            }
                        }
                        // The error line can show on any step, below the step body, for as long as
                        // hasError is set.
                        if (state.hasError) {
                            Text(stringResource(R.string.unknown_error), color = MaterialTheme.colorScheme.error)
                        }
                    }
                }
            }
        }
    }
}

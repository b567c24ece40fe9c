package verify

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.viewmodel.compose.viewModel
import app.login.ErrorText
import app.login.ResetRequested
import app.login.SignInForm
import app.login.SignedIn
import app.login.middlewareApi
import app.login.signInComponent
import forgotpassword.ForgotInputChanged
import forgotpassword.ForgotPasswordViewModel
import forgotpassword.ForgotResetRequested
import forgotpassword.ForgotSubmitRequested
import joins.callComposable
import navigation.AppNavigator
import tv.app1001.android.R

/**
 * The password screen of the route's [phone] (a phone or a username) in compiled form, as ScreenComposable's tag 5 calls
 * it: the right password signs its user in and goes on ([onContinue]); a wrong one or a locked account shows its error;
 * forgot password goes on to the code for the same login ([onVerified]). Its view model ([viewModel] left at its default)
 * is the route's ForgotPasswordViewModel, whose actions CallbackAdapter carries out. No first-commit file holds this body.
 */
@Suppress("UNUSED_PARAMETER")
fun VerifyPhoneScreen(phone: String, onContinue: () -> Unit, onVerified: () -> Unit, onBack: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
    callComposable(composer) {
        val api = signInComponent().middlewareApi
        val model = viewModel(key = phone) { ForgotPasswordViewModel(api, phone) }
        val state by model.uiState.collectAsState()
        LaunchedEffect(model) {
            model.events.collect { if (it == SignedIn) onContinue() else if (it is ResetRequested) onVerified() }
        }
        SignInForm {
            Text(model.login)
            OutlinedTextField(
                state.password, { model.onAction(ForgotInputChanged(it)) }, Modifier.fillMaxWidth().testTag("password_input"),
                label = { Text(stringResource(R.string.password)) }, visualTransformation = PasswordVisualTransformation(), singleLine = true,
            )
            ErrorText(state.error)
            Button(
                { model.onAction(ForgotSubmitRequested(state.password)) }, Modifier.fillMaxWidth().testTag("password_continue_button"),
                enabled = state.password.isNotEmpty() && !state.loading,
            ) { Text(stringResource(R.string.signIn)) }
            TextButton({ model.onAction(ForgotResetRequested(model.login)) }) { Text(stringResource(R.string.forgotPassword)) }
        }
    }

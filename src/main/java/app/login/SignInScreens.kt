// What the sign-in routes need that no first-commit file holds. The password and the OTP sign-in are ScreenComposable's
// tags 5 and 6 (their screens verify.VerifyPhoneScreen and ui.PhoneLoginScreen, names no file holds, in their own files),
// the forgot-password code and the changed password ScreenContentLambda's kinds 12 and 13 (their screens, names no file
// holds, here: OtpResetScreen, ResetSuccessScreen); the start (phone or username) has no first-commit screen in the
// build, so it is kept here, on the first-commit ButtonContent and LoginScreenLambda's phone button.
package app.login

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.MiddlewareApi
import app.account.dialog.ButtonTextLambda
import app.account.PasswordStateCheck
import app.login.ui.LoginScreenLambda
import app.navigation.textArgument
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.resetpassword.ButtonContent
import app1001.common.service.login.model.AuthStateError
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import focus.FocusManager
import layout.LoginContentScope
import network.ApiException
import phone.PhoneNumberState
import app.config.AppConfigRepository
import app.di.AppComponent
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.service.login.model.AuthApiError
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import otp.OtpErrorDismissed
import otp.OtpInputChanged
import otp.OtpSubmitRequested
import otp.Reducer
import tv.app1001.android.R

/** The user is signed in. */
data object SignedIn

/** Forgot password was asked for [phone]. */
data class ResetRequested(val phone: String)

/** The Mika configuration as last stored (the OTP resend countdown's length). */
class ConfigProvider(private val repository: AppConfigRepository) {
    fun config(): MikaConfigurationResponse = repository.mikaAppConfig.value
}

/** The graph's account data source and configuration, for the sign-in screens' view models. */
@Composable
internal fun signInComponent(): AppComponent {
    val activity = LocalContext.current as ComponentActivity
    return EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
}

internal val AppComponent.middlewareApi: MiddlewareApi get() = remoteDataSourceProvider.get() as MiddlewareApi

@Composable
internal fun SignInForm(topBar: @Composable () -> Unit = {}, content: @Composable () -> Unit) {
    MaterialTheme {
        Surface {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                topBar()
                content()
            }
        }
    }
}

/** The message of a refused try, with its arguments (a lockout's minutes). */
@Composable
private fun errorText(message: Pair<Int, Array<Any>>): String = stringResource(message.first, *message.second)

@Composable
internal fun ErrorText(message: Pair<Int, Array<Any>>?) {
    message?.let { Text(errorText(it), color = Color(0xFFC62828)) }
}

/**
 * The sign-in start: a phone or a username. A username goes to its password; a phone with a
 * password to the password screen, one without to the OTP sign-in; an unknown phone shows the
 * no-account error. Back is the first-commit ButtonContent's icon, continue the first-commit
 * LoginScreenLambda's phone button (kind 3).
 */
@Composable
fun SignInPhoneScreen(api: MiddlewareApi, toPassword: (String) -> Unit, toOtp: (String) -> Unit, onBack: () -> Unit) {
    val input = remember { mutableStateOf(TextFieldValue()) }
    var error by remember { mutableStateOf<AuthApiError?>(null) }
    var loading by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusControl = remember(focusManager) { FocusManager(focusManager) }
    val onContinue = {
        val login = input.value.text.trim()
        if (login.any { it.isLetter() }) toPassword(login)
        else scope.launch(Dispatchers.Main) {
            loading = true
            PasswordStateCheck(login, api)()
                .onSuccess { hasPassword -> if (hasPassword) toPassword(login) else toOtp(login) }
                .onFailure { error = it as? AuthApiError ?: (it as? ApiException)?.let { e -> AuthStateError.getError(e.response.status) } ?: AuthApiError.UnknownError }
            loading = false
        }
        Unit
    }
    SignInForm({ ButtonContent(1, onBack) }) {
        Text(stringResource(R.string.signIn))
        OutlinedTextField(
            input.value, { input.value = it; error = null }, Modifier.fillMaxWidth().testTag("phone_number_input"),
            label = { Text(stringResource(R.string.phoneOrUsername)) }, singleLine = true,
        )
        val message = error?.let { errorText(it.errorMessage) }
        message?.let { Text(it, color = Color(0xFFC62828)) }
        Box(Modifier.fillMaxWidth()) {
            LoginScreenLambda(PhoneNumberState(input, message), loading, focusControl, onContinue).invoke(LoginContentScope(this), currentComposer, 0)
        }
    }
}

/** The code texted to [phone], with the resend countdown; the right code goes on to [onVerified]. */
@Composable
internal fun CodeForm(
    phone: String, code: String, error: Boolean, loading: Boolean, resendTimer: Int,
    onCode: (String) -> Unit, onSubmit: () -> Unit, onResend: () -> Unit,
) {
    SignInForm {
        Text(stringResource(R.string.otpSentTo, phone))
        OutlinedTextField(
            code, onCode, Modifier.fillMaxWidth().testTag("otp_input"),
            label = { Text(stringResource(R.string.otpCode)) }, singleLine = true,
        )
        if (error) ButtonTextLambda.invalidOtpText(Unit)
        Button(onSubmit, Modifier.fillMaxWidth().testTag("otp_continue_button"), enabled = code.isNotEmpty() && !loading) {
            Text(stringResource(R.string.continueButton))
        }
        TextButton(onResend, Modifier.testTag("otp_resend_button"), enabled = resendTimer == 0) {
            Text(if (resendTimer > 0) stringResource(R.string.resendCodeIn, resendTimer) else stringResource(R.string.resendCode))
        }
    }
}

/**
 * The forgot-password code of the route's login, as the first-commit ScreenContentLambda's kind 12 shows it (in compiled
 * form, under a name no file holds): its view model is the route's otp.Reducer, whose actions CallbackAdapter carries
 * out; the right code goes on with [onVerified] (the reset-password route).
 */
@Composable
fun OtpResetScreen(onVerified: () -> Unit) {
    val phone = (LocalViewModelStoreOwner.current as NavBackStackEntry).textArgument("phone_number")
    val component = signInComponent()
    val viewModel = viewModel(key = phone) { Reducer(component.middlewareApi, phone, ConfigProvider(component.createAuthTokenManager())) }
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) { viewModel.events.collect { if (it == SignedIn) onVerified() } }
    CodeForm(
        viewModel.phone, state.code, state.error, state.loading, state.resendTimer,
        { viewModel.onAction(OtpInputChanged(it)); viewModel.onAction(OtpErrorDismissed) },
        { viewModel.onAction(OtpSubmitRequested(state.code)) },
        { viewModel.onAction(otp.OtpCodeChanged(viewModel.phone)) },
    )
}

/**
 * The password is changed; continue ends the sign-in. The first-commit ScreenContentLambda's kind 13 shows it (in
 * compiled form, under a name no file holds).
 */
@Composable
fun ResetSuccessScreen(onContinue: () -> Unit) {
    SignInForm {
        Text(stringResource(R.string.passwordChanged))
        Button(onContinue, Modifier.fillMaxWidth().testTag("reset_success_continue_button")) { Text(stringResource(R.string.continueButton)) }
    }
}

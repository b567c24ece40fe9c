package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.login.CodeForm
import app.login.ConfigProvider
import app.login.SignedIn
import app.login.middlewareApi
import app.login.signInComponent
import joins.callComposable
import login.Consumer
import login.LoginCodeChanged
import login.LoginErrorDismissed
import login.LoginInputChanged
import login.LoginSubmitRequested
import navigation.AppNavigator

/**
 * The OTP sign-in of the route's [phone] in compiled form, as ScreenComposable's tag 6 calls it: the code texted to the
 * phone, with the resend countdown; the right code signs the phone's user in and goes on ([onContinue]: the password
 * of their own). Its view model ([viewModel] left at its default) is the route's login.Consumer, whose actions
 * CallbackAdapter carries out. The code form has no skip of its own, so [onSkip] is taken only. No first-commit file
 * holds this body.
 */
@Suppress("UNUSED_PARAMETER")
fun PhoneLoginScreen(phone: String, onContinue: () -> Unit, onBack: AppNavigator, onSkip: () -> Unit, viewModel: Any?, composer: Composer, changed: Int) =
    callComposable(composer) {
        val component = signInComponent()
        val model = viewModel(key = phone) { Consumer(component.middlewareApi, phone, ConfigProvider(component.createAuthTokenManager())) }
        val state by model.uiState.collectAsState()
        LaunchedEffect(model) { model.events.collect { if (it == SignedIn) onContinue() } }
        CodeForm(
            model.phone, state.code, state.error, state.loading, state.resendTimer,
            { model.onAction(LoginInputChanged(it)); model.onAction(LoginErrorDismissed) },
            { model.onAction(LoginSubmitRequested(state.code)) },
            { model.onAction(LoginCodeChanged(model.phone)) },
        )
    }

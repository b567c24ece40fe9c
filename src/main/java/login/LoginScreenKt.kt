/*
 * Builds the phone-number sign-in in compiled Compose form. loginScreen finds or creates the
 * LoginViewModel, passes it with the callbacks to ScreenLambda3 and shows that content inside a
 * Scaffold. loginForm draws the number field, the continue button and two legal links.
 * EventCallback and LoginEventReference turn taps into LoginViewEvents for the view model.
 * LoginEffect collects the view model's events and routes the user once a submitted number has a
 * result.
 */
package login

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.MiddlewareApi
import app.di.AppComponent
import app.ui.actions.InputFieldState
import app.ui.actions.ScreenLambda3
import app1001.common.domain.model.cms.Page
import composable.ComposableBlocks
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import joins.callComposable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import phonelogin.LoginEvent
import phonelogin.LoginUiState
import phonelogin.LoginViewEvent
import phonelogin.LoginViewModel
import shared.ModalSurface
import tv.app1001.android.R

/**
 * The phone sign-in in compiled form: the screen (loginScreen: its view model, from the graph's account data source
 * when none is given, and ScreenLambda3's form content, case 4) and its form (loginForm: the phone field, continue and
 * the legal links).
 */
object LoginScreenKt {
    /**
     * The page and changed parameters are unused; the link and sign-in callbacks go straight to
     * ScreenLambda3.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun loginScreen(
        page: Page,
        viewModel: LoginViewModel?,
        onLogin: (Any?) -> Unit,
        onSignUp: (Any?) -> Unit,
        onBack: () -> Unit,
        onPrimaryLink: () -> Unit,
        onSecondaryLink: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        // The cast needs the composition to run inside a ComponentActivity; any other context
        // throws ClassCastException.
        val activity = androidx.compose.ui.platform.LocalContext.current as androidx.activity.ComponentActivity
        // A passed view model wins; otherwise viewModel creates one once and keeps it in the
        // current ViewModelStoreOwner across recompositions.
        val model = viewModel ?: viewModel {
            // The Hilt activity entry point is cast to AppComponent to reach the remote data
            // source provider, whose value is then cast to MiddlewareApi.
            val component = EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
            LoginViewModel(component.remoteDataSourceProvider.get() as MiddlewareApi)
        }
        val content = ScreenLambda3(model, onBack, onPrimaryLink, onSecondaryLink, onLogin, onSignUp)
        // The content goes through ComposableBlocks.remember under a fixed key before the Scaffold
        // calls it.
        val body = ComposableBlocks.remember(-2101158329, currentComposer, content)
        // The Scaffold's inner padding is passed to the content, so the form is laid out inside
        // it.
        androidx.compose.material.Scaffold { padding -> body.invoke(padding, currentComposer, 0) }
    }

    /**
     * The typed number comes from state.input, and edits leave only through onInput, so the form
     * holds no text of its own.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun loginForm(
        state: LoginUiState,
        isLoading: Boolean,
        onSubmit: () -> Unit,
        onInput: (Any?) -> Unit,
        onEvent: (Any?) -> Unit,
        onPrimaryLink: () -> Unit,
        onSecondaryLink: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        // Both values are remembered, so the field keeps the same focus requester and interaction
        // source across recompositions.
        val focusRequester = remember { FocusRequester() }
        val interactionSource = remember { MutableInteractionSource() }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.signIn))
            // Only a field state with submitted set calls onSubmit, and other changes are ignored;
            // a value that is not an InputFieldState throws on the cast.
            val onStateChange: (Any?) -> Unit = { if ((it as InputFieldState).submitted) onSubmit() }
            ModalSurface.inputField(
                Modifier.fillMaxWidth().testTag("phone_number_input"), interactionSource, focusRequester, onStateChange, onInput,
                state.input, InputFieldState(), currentComposer, 0,
            )
            // Continue is disabled for a blank number, such as one made only of spaces, and while
            // loading, which stops a second submit during a request.
            Button(onSubmit, Modifier.fillMaxWidth().testTag("phone_number_continue_button"), enabled = state.input.isNotBlank() && !isLoading) {
                // While loading, a spinner takes the place of the label inside the button.
                if (isLoading) CircularProgressIndicator() else Text(stringResource(R.string.continueButton))
            }
            // The links only call the given callbacks; the first is labelled terms and conditions,
            // the second privacy policy.
            TextButton(onPrimaryLink) { Text(stringResource(R.string.termsAndConditions)) }
            TextButton(onSecondaryLink) { Text(stringResource(R.string.privacyPolicy)) }
        }
    }
}

/** A sign-in form's tap handed to its view model, by kind: 0 submits, 1 dismisses the error. */
class EventCallback(private val processEvent: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    /**
     * Every kind other than 0 sends DismissError, so kind 2 acts the same as kind 1.
     */
    override fun invoke() = processEvent(if (kind == 0) LoginViewEvent.Submit else LoginViewEvent.DismissError)
}

/** The phone sign-in view model's processEvent as compiled code references it (kind 0). */
@Suppress("UNUSED_PARAMETER")
class LoginEventReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Other kinds drop the event, and an event that is not a LoginViewEvent throws on the
        // cast.
        if (kind == 0) (receiver as LoginViewModel).processEvent(event as LoginViewEvent)
    }
}

/**
 * The phone sign-in's effect: each result of a submitted phone goes on, to its password ([onSuccess]) or to the code
 * sign-in ([onNavigate]).
 */
@Suppress("UNUSED_PARAMETER")
fun LoginEffect(
    viewModel: LoginViewModel,
    onSuccess: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    context: Context,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.eventFlow.collect {
        // The when has no else branch, so other events are skipped; collect returns only when
        // eventFlow completes or the coroutine is cancelled.
        when (it) {
            is LoginEvent.HasPassword -> onSuccess(it.login)
            is LoginEvent.NoPassword -> onNavigate(it.login)
        }
    }
}

package app.resetpassword

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import app.login.BaseLoginScreen
import app.login.LoginFooter
import app.login.ui.LoginScreenLambda
import focus.FocusManager
import layout.LoginContentScope

/** The create or reset password screen over its view model; [onPasswordSet] runs once the password is set. */
@Composable
fun ResetPasswordScreen(viewModel: ResetPasswordViewModel, onPasswordSet: () -> Unit) {
    val rules by viewModel.uiState.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val focusManager = LocalFocusManager.current
    val screenFocus = remember(focusManager) { FocusManager(focusManager) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel) { ResetEventCollector(viewModel, onPasswordSet) }
    MaterialTheme {
        Surface {
            ResetPasswordLayout(rememberScrollState(), rules, scope, loading, screenFocus, viewModel::submit, viewModel::onAction)
        }
    }
}

/**
 * The create password screen after an OTP sign-in: the first-commit LoginScreenLambda's password
 * body (kind 2: the rules, each ticked as the typed password meets it, and continue) under the
 * password field; [onPasswordSet] runs once the password is set.
 */
@Composable
fun CreatePasswordScreen(viewModel: ResetPasswordViewModel, onPasswordSet: () -> Unit) {
    val rules by viewModel.uiState.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel) { ResetEventCollector(viewModel, onPasswordSet) }
    MaterialTheme {
        Surface {
            BaseLoginScreen(
                { Box { LoginScreenLambda(rules, scope, viewModel::submit, loading).invoke(LoginContentScope(this), currentComposer, 0) } },
                LogoContent.logoContent,
                { LoginFooter(rules, viewModel::onAction, loading) },
                LogoContent.logoContentDefault,
            )
        }
    }
}

package app.resetpassword

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import focus.FocusManager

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

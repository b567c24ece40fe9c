package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components2.PreferenceState
import tv.app1001.android.R

/** The login screens' frame: the top bar, the logo, the form, then the screen's own content. */
@Composable
fun BaseLoginScreen(
    content: @Composable () -> Unit,
    logo: @Composable () -> Unit,
    form: @Composable () -> Unit,
    topBar: @Composable () -> Unit = {},
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        topBar()
        logo()
        form()
        content()
    }
}

/** The password as typed into the password field. */
data class PasswordChanged(val password: String)

/** The password field of the password screens, with the error of the last try under it. */
@Composable
fun LoginFooter(rules: PreferenceState, onAction: (Any) -> Unit, loading: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        OutlinedTextField(
            rules.password,
            { onAction(PasswordChanged(it)) },
            Modifier.fillMaxWidth().testTag("reset_password_input"),
            enabled = !loading,
            label = { Text(stringResource(R.string.password)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        rules.error?.let { Text(stringResource(it.resMessage), color = Color(0xFFC62828)) }
    }
}

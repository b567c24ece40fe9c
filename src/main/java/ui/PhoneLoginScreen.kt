package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import joins.callComposable
import navigation.AppNavigator
import tv.app1001.android.R

/** The phone sign-in in compiled form: the phone, continue ([onContinue]) or skip ([onSkip]); back goes back. */
@Suppress("UNUSED_PARAMETER")
fun PhoneLoginScreen(phone: String, onContinue: () -> Unit, onBack: AppNavigator, onSkip: () -> Unit, viewModel: Any?, composer: Composer, changed: Int) =
    callComposable(composer) {
        Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(16.dp)) {
            IconButton(onBack) { Icon(Icons.Default.ArrowBack, null) }
            Text(phone)
            Button(onContinue, Modifier.testTag("phone_login_continue")) { Text(stringResource(R.string.continueButton)) }
            TextButton(onSkip, Modifier.testTag("phone_login_skip")) { Text(stringResource(R.string.skip)) }
        }
    }

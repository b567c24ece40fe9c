package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.session.AccountDeleted
import app.session.AppViewModel
import app.session.DeleteAccount
import tv.app1001.android.R

/**
 * The account settings route's content: the signed-in user's phone number and email (the
 * first-commit AppViewModel's state) and the permanent deletion of the account, asked first; a
 * failed deletion shows its error. When the account is deleted, [onAccountDeleted] (the account
 * action: sync the account, go back) runs. Smaller form of SettingsScreenLambda's kind 4 until that
 * file compiles; the number is shown as stored (libphonenumber, which kind 4 formats it with, is not
 * in the build).
 */
@Composable
fun AccountDetailsContent(entry: NavBackStackEntry, onBack: () -> Unit, onAccountDeleted: () -> Unit) {
    val viewModel = hiltViewModel<AppViewModel>(entry)
    val state = viewModel.uiState.collectAsState().value
    val loading = viewModel.loadingState.collectAsState().value
    val dialogState = remember { mutableStateOf(false) }
    val errorState = remember(loading.isError) { mutableStateOf(loading.isError) }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { if (it == AccountDeleted) onAccountDeleted() }
    }
    Column(Modifier.fillMaxSize().testTag("account_settings")) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.arrow_left), null, Modifier.clickable(onClick = onBack).padding(end = 16.dp))
            Text(stringResource(R.string.accountSettings), fontSize = 20.sp)
        }
        Column(
            Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            InfoRow(stringResource(R.string.registeredPhoneNumber), state.phoneNumber)
            // The email row is shown only for a non-empty address.
            if (state.email.isNotEmpty()) {
                InfoRow(stringResource(R.string.registeredEmail), state.email)
            }
            Text(stringResource(R.string.permanentlyDeleteAccount), Modifier.padding(top = 8.dp), fontSize = 16.sp)
            OutlinedButton(
                { dialogState.value = true },
                Modifier.fillMaxWidth().height(56.dp).testTag("account_settings_delete_button")
            ) { Text(stringResource(R.string.delete)) }
            Text(stringResource(R.string.permanentAccountRemovalInfo), fontSize = 14.sp, lineHeight = 20.sp)
        }
    }
    if (dialogState.value) {
        AlertDialog(
            onDismissRequest = { dialogState.value = false },
            confirmButton = {
                TextButton({
                    dialogState.value = false
                    viewModel.handleEvent(DeleteAccount)
                }, Modifier.testTag("account_settings_delete_confirm")) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton({ dialogState.value = false }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.deleteAccountConfirm)) },
        )
    }
    if (errorState.value) {
        AlertDialog(
            onDismissRequest = { errorState.value = false },
            confirmButton = { TextButton({ errorState.value = false }) { Text(stringResource(R.string.ok)) } },
            text = { Text(stringResource(R.string.errorDeletingAccount)) },
        )
    }
}

@Composable
private fun InfoRow(label: String, value: String) {
    Column {
        Text(label, fontSize = 14.sp)
        Text(value, fontSize = 16.sp)
    }
}

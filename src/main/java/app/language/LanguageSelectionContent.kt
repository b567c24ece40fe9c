package app.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.main.actions.languageFlow
import app.navigation.RouteComposable
import mobile.app.Mobile1001Activity
import tv.app1001.android.R

/**
 * The language selection route's content: the configuration's languages, the stored one chosen,
 * and save-and-restart, which hands the new code to [selectLanguage] (the view model's language
 * change) and goes back. Smaller form of SettingsScreenLambda's kind 5 until that file compiles.
 */
class LanguageSelectionContent(
    private val exitMiniToFull: Function0<*>,
    private val selectLanguage: Function<*>,
    @Suppress("unused") private val kind: Int,
) : RouteComposable() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        val viewModel = (LocalContext.current as Mobile1001Activity).viewModel
        val locales = viewModel.uiState.collectAsState().value.mikaConfig.locales
        val current by viewModel.userSettingsRepository.languageFlow.collectAsState("")
        val selected = remember { mutableStateOf<String?>(null) }
        val code = selected.value ?: current
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.selectLanguage))
            for (locale in locales) {
                Row(
                    Modifier.fillMaxWidth().clickable { selected.value = locale.code }.testTag("language_${locale.code}"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(code == locale.code, { selected.value = locale.code })
                    Text(locale.name)
                }
            }
            Text(stringResource(R.string.languageSelectionDescription))
            Button(
                {
                    (selectLanguage as (String) -> Any?).invoke(code)
                    exitMiniToFull()
                },
                Modifier.fillMaxWidth().testTag("language_selection_screen_save_and_restart"),
                enabled = code != current
            ) { Text(stringResource(R.string.saveAndRestart)) }
        }
    }
}

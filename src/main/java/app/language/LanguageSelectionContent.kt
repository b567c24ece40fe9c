package app.language

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.main.actions.languageFlow
import app.navigation.RouteComposable
import app.settings.ui.SettingsScreenLambda
import app1001.common.domain.model.cms.LocaleData
import composable.ComposableBlocks
import languages.LanguageState
import mobile.app.Mobile1001Activity

/**
 * The language selection route's content, under the name ScreenBuilder's kind 9 builds it by: the first-commit
 * SettingsScreenLambda's kind 5 draws the page (the configuration's languages, the chosen one, save and restart, which
 * hands the chosen code to [selectLanguage], the view model's language change). This class keeps only what no
 * first-commit file holds: the view model's languages and stored language made into the LanguageState kind 5 takes, and
 * the choice's state, the stored language until the user picks another.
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
        val state = LanguageState(locales, locales.firstOrNull { it.code == current } ?: LocaleData(current))
        val selectedCode = remember(current) { mutableStateOf<Any?>(current) }
        val page = SettingsScreenLambda(exitMiniToFull as () -> Unit, state, selectLanguage as (String) -> Any?, selectedCode)
        // The page ends above the main screen's bottom bar (80 dp), which would lie over its save button.
        Box(Modifier.padding(bottom = 80.dp)) { ComposableBlocks.remember(-1451600440, currentComposer, page).invoke(currentComposer, 0) }
    }
}

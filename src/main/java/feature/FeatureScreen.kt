package feature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screen.content.ScreenContentLambda
import app.screens.ScreenComposable
import featurestate.FeatureUiState
import joins.callComposable
import nav.BackCallback
import nav.NavigateCallback
import toolbar.AppTopBar
import tv.app1001.android.R
import java.time.LocalDate

/**
 * The about page in compiled form: a bar with back, then the app's rows (ScreenComposable tag 9): the privacy page
 * ([openPrivacy]), the terms ([openTerms]) and the version.
 */
fun FeatureScreen(state: FeatureUiState, onBack: BackCallback, openTerms: NavigateCallback, openPrivacy: NavigateCallback, composer: Composer, changed: Int) =
    callComposable(composer) {
        Column(Modifier.fillMaxSize()) {
            AppTopBar(Modifier.fillMaxWidth(), { Text(stringResource(R.string.aboutTheApp)) }) {
                IconButton(onBack) { Icon(Icons.Default.ArrowBack, null) }
            }
            val rows = remember(state, openTerms, openPrivacy) { ScreenComposable(openPrivacy, 9, openTerms, state) }
            rows(null, currentComposer, 0)
        }
    }

/**
 * A day picker in compiled form: the first-commit ScreenContentLambda's kind 5 (a close button over the days from
 * [startDate] to [endDate], [selectedDate] marked); a day's tap picks it and closes, close dismisses.
 */
fun DateRangePicker(
    selectedDate: LocalDate, startDate: LocalDate, endDate: LocalDate, onDateSelected: (LocalDate) -> Unit, onDismiss: () -> Unit,
    composer: Composer, changed: Int,
) = ScreenContentLambda(5, onDismiss, startDate, endDate, selectedDate, onDateSelected).invoke(composer, changed)

/** The TV guide route in compiled form: [viewModel] null takes the route's own; a programme opens through [openProgram]. */
@Suppress("UNUSED_PARAMETER")
fun EpgScreen(page: app1001.common.domain.model.cms.Page, viewModel: Any?, openProgram: actions.ScreenActions, launcher: hilt.ContentLauncher, composer: Composer, changed: Int) =
    callComposable(composer) { EpgScreen(page, openProgram, launcher as listener.GuideListener) }

package feature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.ScreenComposable
import featurestate.FeatureUiState
import joins.callComposable
import nav.BackCallback
import nav.NavigateCallback
import theme.LocalAppColors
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

/** A day picker in compiled form: the days from [startDate] to [endDate], [selectedDate] marked; a day's tap picks it, close dismisses. */
fun DateRangePicker(
    selectedDate: LocalDate, startDate: LocalDate, endDate: LocalDate, onDateSelected: (LocalDate) -> Unit, onDismiss: () -> Unit,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    Column(Modifier.fillMaxSize().testTag("date_picker")) {
        IconButton(onDismiss) { Icon(Icons.Default.Close, null) }
        val days = generateSequence(startDate) { it.plusDays(1) }.takeWhile { !it.isAfter(endDate) }.toList()
        LazyColumn {
            items(days) { day ->
                Text(
                    day.toString(),
                    Modifier.fillMaxWidth().clickable { onDateSelected(day) }.testTag("date_$day").padding(16.dp),
                    if (day == selectedDate) LocalAppColors.current.accent else LocalAppColors.current.onSurface,
                )
            }
        }
    }
}

/** The TV guide route in compiled form: [viewModel] null takes the route's own; a programme opens through [openProgram]. */
@Suppress("UNUSED_PARAMETER")
fun EpgScreen(page: app1001.common.domain.model.cms.Page, viewModel: Any?, openProgram: actions.ScreenActions, launcher: hilt.ContentLauncher, composer: Composer, changed: Int) =
    callComposable(composer) { EpgScreen(page, openProgram, launcher as listener.GuideListener) }

package app.cast.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.channels.ui.CountryDialogContent
import app.ui.pager.PagerContent
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import feature.DateRangePicker
import host.GuideHost
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listener.GuideListener
import theme.LocalAppColors

/**
 * The guide under ProgramGuideScreen, the first-commit app.ui.pager.PagerContent, which takes the screen's arguments in
 * their order: the view model's state, the guide's state handed on with a day (a new country, or the day to show), the
 * channel picker's and the calendar's visibility, the pager's scroll, a programme's tap and the scope.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProgramGuideContent(
    pagerState: PagerState,
    uiState: State<ProgramGuideState>,
    onEvent: (GuideEvent) -> Unit,
    listener: GuideListener,
    showChannelPicker: MutableState<Boolean>,
    showCalendar: MutableState<Boolean>,
    pagerScrolled: MutableState<Boolean>,
    host: GuideHost,
    scope: CoroutineScope,
) {
    val dispatch = remember(uiState, onEvent) {
        { state: ProgramGuideState, day: Int ->
            if (state.country != uiState.value.country) onEvent(GuideEvent.CountrySelected(state.country)) else onEvent(GuideEvent.DaySelected(day))
        }
    }
    @Suppress("UNCHECKED_CAST")
    PagerContent(pagerState, uiState, dispatch, listener, showChannelPicker, showCalendar, pagerScrolled, host as (Any?) -> Unit, scope)
}

private val dayFormat = DateTimeFormatter.ofPattern("EEE d", Locale.ROOT)

/** The guide's bar: the day on show, the channel picker ([openChannels]) and the calendar ([openCalendar]). */
@Composable
fun DateHeader(date: LocalDate, openChannels: () -> Unit, openCalendar: () -> Unit) = ProgramGuideTopBar(date, openCalendar, openChannels)

/** The guide's day tabs; a tap on the day on show goes to [onSelectedTap]. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DayTabs(pagerState: PagerState, days: List<LocalDate>, modifier: Modifier, onSelectedTap: () -> Unit) =
    ProgramGuideTabs(pagerState, days.map { it.format(dayFormat) }, modifier, onSelectedTap)

/**
 * The guide's page of the day at [page]: every channel's programmes of that day (of the selected country's channels), a
 * programme's tap going to [onProgram]; while another day shows or its programmes load, placeholders.
 */
@Composable
fun ProgramList(page: Int, listState: LazyListState, onProgram: (Any?) -> Unit, guideState: State<ProgramGuideState>) {
    val state = guideState.value
    if (page == state.dayIndex && page == state.loadedDay && !state.isLoading) {
        val timeFormat = SimpleDateFormat("H:mm", Locale.ROOT)
        ProgramList(state.countryPrograms, Modifier.fillMaxSize().padding(bottom = 94.dp), listState, 16.dp) { program ->
            val channel = state.channels.first { it.id == program.channelId }
            ProgramItem(
                Modifier.clickable { onProgram(program) }.testTag("program_${program.id}"),
                timeFormat.format(program.startTime), program.images.firstOrNull(), program.title, channel.name, channel.logo, null,
            )
        }
        if (state.countryPrograms.isEmpty()) Text(state.selectedDate.toString())
    } else {
        Column { repeat(3) { programItemPlaceholder() } }
    }
}

/** The channel picker: the country dialog over the guide; its country goes to [dispatch] with the guide's state. */
@Composable
fun DatePickerPanel(dispatch: (ProgramGuideState, Int) -> Unit, guideState: State<ProgramGuideState>, visible: MutableState<Boolean>) {
    val state = guideState.value
    val countries = state.countries
    Popup(onDismissRequest = { visible.value = false }, properties = PopupProperties(focusable = true)) {
        CountryDialogContent(
            rememberLazyListState(),
            remember { mutableStateOf(countries) },
            LocalAppColors.current,
            remember { mutableStateOf("") },
            countries,
            remember { mutableStateOf(state.country) },
            { dispatch(guideState.value.copy(country = it), guideState.value.dayIndex) },
            { visible.value = false },
        )()
    }
}

/** The calendar over the guide: a day's tap turns the pager to it (its page loads the day). */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CalendarPanel(guideState: State<ProgramGuideState>, visible: MutableState<Boolean>, scope: CoroutineScope, pagerState: PagerState) {
    val state = guideState.value
    Popup(onDismissRequest = { visible.value = false }, properties = PopupProperties(focusable = true)) {
        DateRangePicker(
            state.selectedDate, state.startDateTime.toLocalDate(), state.endDateTime.toLocalDate(),
            { day ->
                visible.value = false
                scope.launch { pagerState.animateScrollToPage(state.days.indexOf(day)) }
            },
            { visible.value = false },
            currentComposer, 0,
        )
    }
}

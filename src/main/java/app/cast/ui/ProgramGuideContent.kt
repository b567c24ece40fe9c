package app.cast.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.channels.ui.CountryDialogContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import host.GuideHost
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import listener.GuideListener
import theme.LocalAppColors

/**
 * The guide under its date bar: the day tabs, and a pager of days whose selected page lists every
 * channel's programmes of that day (the others show placeholders while it loads). A programme's
 * tap goes to the host. The channel picker is the country dialog. This is the smaller form of app.ui.pager.PagerContent, which is not in the
 * build yet (its programme list hands taps to app.playback.cast.CastCallbackAdapter, a merged file
 * of Cast and player cases); the date panel is not shown.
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
    val state = uiState.value
    // The guide's texts take the bars' text colour over its dark background.
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.onSurface) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
                ProgramGuideTopBar(state.selectedDate, { showCalendar.value = true }, { showChannelPicker.value = true })
                // The guide's days; the selected tab is the day on show (playing from the guide is the
                // play request's job).
                ProgramGuideTabs(pagerState, state.days.map { it.format(dayFormat) }, Modifier.fillMaxWidth(), openPlayer = {})
                HorizontalPager(state.days.size, Modifier.fillMaxSize(), pagerState, Alignment.Top) { page ->
                    if (page == state.dayIndex && !state.isLoading) {
                        val timeFormat = SimpleDateFormat("H:mm", Locale.ROOT)
                        ProgramList(state.countryPrograms, Modifier.fillMaxSize(), rememberLazyListState(), 16.dp) { program ->
                            val channel = state.channels.first { it.id == program.channelId }
                            ProgramItem(
                                Modifier.clickable { host(program) }.testTag("program_${program.id}"),
                                timeFormat.format(program.startTime),
                                program.images.firstOrNull(),
                                program.title,
                                channel.name,
                                channel.logo,
                                null,
                            )
                        }
                        if (state.countryPrograms.isEmpty()) Text(state.selectedDate.toString())
                    } else {
                        Column { repeat(3) { programItemPlaceholder() } }
                    }
                }
            }
            // The channel picker is the country dialog, over the guide: the guide then shows that
            // country's channels.
            if (showChannelPicker.value) {
                val countries = state.countries
                CountryDialogContent(
                    rememberLazyListState(),
                    remember { mutableStateOf(countries) },
                    LocalAppColors.current,
                    remember { mutableStateOf("") },
                    countries,
                    remember { mutableStateOf(state.country) },
                    { onEvent(GuideEvent.CountrySelected(it)) },
                    { showChannelPicker.value = false },
                )()
            }
        }
    }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onEvent(GuideEvent.DaySelected(it)) }
    }
}

private val dayFormat = DateTimeFormatter.ofPattern("EEE d", Locale.ROOT)

/*
 * Renders a program guide screen: a date header with day tabs, a horizontally paged program list
 * with one page per day, and two animated panels for a date picker and a calendar. While the guide
 * state reports loading, a plain block replaces the header but the pager still renders. The header
 * callbacks only set the shared isDatePickerVisible and isCalendarVisible flags, which drive the
 * two panels. Every page shares one LazyListState, which an effect scrolls to the top when
 * scrollToCurrent turns true, and each change of current page is sent through dispatch with the
 * current guide state.
 */
package app.ui.pager

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.cast.ui.CalendarPanel
import app.cast.ui.DateHeader
import app.cast.ui.DatePickerPanel
import app.cast.ui.DayTabs
import app.cast.ui.ProgramGuideState
import app.cast.ui.ProgramList
import app.di.EventForwarder
import app.ui.theme.AppSurface
import app.ui.theme.AppTheme
import app.ui.theme.Dimens
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerContent(
    pagerState: PagerState,
    guideState: State<ProgramGuideState>,
    dispatch: (ProgramGuideState, Int) -> Unit,
    eventForwarder: EventForwarder,
    isDatePickerVisible: MutableState<Boolean>,
    isCalendarVisible: MutableState<Boolean>,
    scrollToCurrent: MutableState<Boolean>,
    castAdapter: (Any?) -> Unit,
    scope: CoroutineScope,
) {
    AppSurface {
        // statusBarsPadding keeps the header and pager below the system status bar.
        Column(Modifier.statusBarsPadding()) {
            // While loading, a 70dp strip in the background colour stands in for the date header
            // and tabs.
            if (guideState.value.isLoading) {
                // Placeholder for the date header while the guide loads
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .background(AppTheme.colors.background, RectangleShape)
                )
            } else {
                Column {
                    DateHeader(
                        guideState.value.selectedDate,
                        remember { { isDatePickerVisible.value = true } },
                        remember { { isCalendarVisible.value = true } },
                    )
                    DayTabs(
                        pagerState,
                        guideState.value.days,
                        Modifier
                            .fillMaxWidth()
                            .height(Dimens.tabsHeight),
                        remember(guideState, eventForwarder) { { eventForwarder.send(guideState.value) } },
                    )
                }
            }
            // One list state serves every page, so scroll position is shared across days.
            val listState = rememberLazyListState()
            // Reading the flag here makes it the effect key: true starts a scroll to item 0 and
            // then writes false, which restarts the effect, where the check fails and nothing
            // runs.
            val scrollRequested = scrollToCurrent.value
            LaunchedEffect(scrollRequested) {
                if (scrollToCurrent.value) {
                    listState.animateScrollToItem(0)
                    scrollToCurrent.value = false
                }
            }
            // One page per day; an empty days list gives a pager with no pages.
            HorizontalPager(
                count = guideState.value.days.size,
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background, RectangleShape),
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ) { page ->
                ProgramList(page, listState, castAdapter, guideState)
            }
            // snapshotFlow emits the current page at start and again each time it changes, so
            // dispatch also runs once for the initial page.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }
                    .collect { page -> dispatch(guideState.value, page) }
            }
            // Enters by fading in, expanding from the bottom and scaling up from 30 percent size;
            // exits by fading, shrinking and scaling down.
            androidx.compose.animation.AnimatedVisibility(
                visible = isDatePickerVisible.value,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Bottom) + scaleIn(initialScale = 0.3f),
                exit = fadeOut() + shrinkVertically() + scaleOut(),
            ) {
                DatePickerPanel(dispatch, guideState, isDatePickerVisible)
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = isCalendarVisible.value,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Bottom) + scaleIn(initialScale = 0.3f),
                exit = fadeOut() + shrinkVertically() + scaleOut(),
            ) {
                // Besides its visibility flag, the calendar gets the pager state and the caller's
                // coroutine scope.
                CalendarPanel(guideState, isCalendarVisible, scope, pagerState)
            }
        }
    }
}

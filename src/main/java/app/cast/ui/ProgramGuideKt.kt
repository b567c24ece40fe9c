/*
 * Gathers Compose pieces for a program guide screen, along with small helpers for Ktor headers,
 * enum lists, reading text and emitting Media3 subtitle cues. ProgramGuideScreen collects the view
 * model's UI state and keeps pager, scroll and dialog flags. It passes them to ProgramGuideContent
 * inside a theme built from the page's colors. Real program rows and gray placeholders both fill
 * the slots of programItemLayout, so they share one geometry. emitCuesWithTiming walks a
 * Subtitle's event times from a start position, calls emitEvent for each event, and can wrap round
 * to the earlier events.
 */
package app.cast.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.cms.Page
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import host.GuideHost
import io.ktor.http.HttpMessageBuilder
import kotlinx.coroutines.launch
import listener.GuideListener
import programguide.ProgramListViewModel
import theme.AppTheme
import theme.LocalAppColors
import toolbar.AppTopBar
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.time.LocalDate
import java.util.Collections

@Composable
fun DrawingCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    // A Spacer has no content of its own, so the canvas size comes only from the modifier, and
    // onDraw paints behind that empty area.
    Spacer(modifier.drawBehind(onDraw))
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProgramGuideTabs(
    state: PagerState,
    items: List<String>,
    modifier: Modifier,
    openPlayer: () -> Unit
) {
    // With no pages there is nothing to select, so the row is skipped entirely.
    if (state.pageCount == 0) {
        return
    }
    val scope = rememberCoroutineScope()
    if (items.isNotEmpty()) {
        // Tab positions are matched to pager pages by index, so items is expected to follow the
        // pager's page order. The empty indicator and divider lambdas draw no underline or rule.
        ScrollableTabRow(
            selectedTabIndex = state.currentPage,
            modifier = modifier,
            backgroundColor = LocalAppColors.current.surface,
            contentColor = LocalAppColors.current.onSurface,
            edgePadding = 0.dp,
            indicator = { },
            divider = { }
        ) {
            items.forEachIndexed { index, item ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = {
                        if (state.currentPage == index) {
                            // Tapping the tab that is already current opens the player instead of
                            // scrolling.
                            openPlayer()
                        } else {
                            // animateScrollToPage is a suspend call, so it runs in the
                            // composition's coroutine scope, and leaving composition cancels it.
                            scope.launch { state.animateScrollToPage(index) }
                        }
                    },
                    text = { Text(text = item) }
                )
            }
        }
    }
}

@Composable
fun ProgramGuideTopBar(
    date: LocalDate,
    onClickCalendar: () -> Unit,
    onClickChannelPicker: () -> Unit
) {
    AppTopBar(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(text = date.toString(), modifier = Modifier.clickable(onClick = onClickCalendar))
        },
        actions = {
            IconButton(onClick = onClickChannelPicker) {
                // Null contentDescription gives the icon no accessibility label.
                Icon(imageVector = Icons.Default.List, contentDescription = null)
            }
        }
    )
}

@Composable
fun <T> ProgramList(
    programs: List<T>,
    modifier: Modifier,
    lazyListState: LazyListState,
    spacing: Dp,
    itemContent: @Composable (T) -> Unit
) {
    // Each item gets half the spacing above and below, so neighbours end up a full spacing apart.
    // For example, spacing 16.dp gives 8.dp per side, 16.dp between rows and 8.dp at the list
    // ends.
    val itemPadding = PaddingValues(horizontal = spacing, vertical = spacing / 2)
    LazyColumn(modifier = modifier, state = lazyListState) {
        items(programs) { program ->
            Box(Modifier.padding(itemPadding)) {
                itemContent(program)
            }
        }
    }
}

@Composable
fun <T> ChannelProgramList(
    channel: Channel?,
    programs: List<T>,
    modifier: Modifier,
    lazyListState: LazyListState,
    spacing: Dp,
    onClick: (T) -> Unit
) {
    // The list drawn comes from this remembered copy. It starts with the first programs and is
    // replaced only by the effect below, so a new list appears once that effect runs after
    // composition.
    val visiblePrograms = remember { mutableStateOf(programs) }
    // The spacing is passed through from the argument.
    ProgramList(
        programs = visiblePrograms.value,
        modifier = modifier,
        lazyListState = lazyListState,
        spacing = spacing,
        itemContent = { program ->
            Box(Modifier.fillMaxWidth().clickable { onClick(program) }) {
                // Each entry shows the item's toString(), so the text depends on how T renders
                // itself.
                Text(text = program.toString())
            }
        }
    )
    // Keyed on programs, this effect reruns and copies the list whenever a different list is
    // passed in.
    LaunchedEffect(programs) {
        visiblePrograms.value = programs
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProgramGuideScreen(
    page: Page,
    viewModel: ProgramListViewModel = hiltViewModel(),
    host: GuideHost,
    listener: GuideListener
) {
    val uiState = viewModel.uiState.collectAsState()
    val onEvent = viewModel::processEvent
    val scope = rememberCoroutineScope()
    // The pager state is remembered here and shared with ProgramGuideContent, which receives it
    // directly.
    val pagerState = rememberPagerState()
    val pagerScrolled = remember { mutableStateOf(false) }
    // The effect restarts each time the scrolling flag flips. It only ever sets pagerScrolled to
    // true, so after the first swipe the flag stays set for this composition.
    LaunchedEffect(pagerState.isScrollInProgress) {
        if (pagerState.isScrollInProgress) {
            pagerScrolled.value = true
        }
    }
    val showCalendar = remember { mutableStateOf(false) }
    val showChannelPicker = remember { mutableStateOf(false) }
    // Colors come from the current app colors combined with page.colorsMap through withOverrides.
    AppTheme(colors = LocalAppColors.current.withOverrides(page.colorsMap)) {
        ProgramGuideContent(
            pagerState = pagerState,
            uiState = uiState,
            onEvent = onEvent,
            listener = listener,
            showChannelPicker = showChannelPicker,
            showCalendar = showCalendar,
            pagerScrolled = pagerScrolled,
            host = host,
            scope = scope
        )
    }
}

@Composable
fun programItemLayout(
    modifier: Modifier,
    programTime: @Composable () -> Unit,
    image: @Composable () -> Unit,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    mediaIcon: @Composable () -> Unit,
    progress: @Composable () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Row {
            programTime()
            Spacer(Modifier.width(12.dp))
            // The divider fills the rest of the header row and is centred against the time text.
            Divider(Modifier.fillMaxWidth().align(Alignment.CenterVertically))
        }
        Row(Modifier.padding(vertical = 16.dp)) {
            // A 16:9 box that is 52.dp high is about 92.4.dp wide, so every image slot has the
            // same footprint.
            Box(Modifier.height(52.dp).aspectRatio(16F / 9F)) {
                image()
            }
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(horizontal = 12.dp)
            ) {
                title()
                Spacer(Modifier.height(12.dp))
                subtitle()
            }
            // The media icon sits at the bottom of the row, not beside the title.
            Box(Modifier.size(32.dp).align(Alignment.Bottom)) {
                mediaIcon()
            }
        }
        progress()
        Divider()
    }
}

@Composable
fun programItemPlaceholder(
    modifier: Modifier = Modifier
) {
    // Each slot is a fixed-size gray block that roughly matches the real content, so swapping
    // placeholder for item shifts the layout little.
    programItemLayout(
        modifier = modifier,
        programTime = {
            Box(Modifier.size(width = 48.dp, height = 12.dp).background(Color.LightGray))
        },
        image = {
            Box(Modifier.fillMaxSize().background(Color.LightGray))
        },
        title = {
            Box(Modifier.fillMaxWidth().height(16.dp).background(Color.LightGray))
        },
        subtitle = {
            Box(Modifier.fillMaxWidth().height(12.dp).background(Color.LightGray))
        },
        mediaIcon = {
            Box(Modifier.fillMaxSize().background(Color.LightGray))
        },
        progress = {
            Box(Modifier.fillMaxWidth().height(4.dp).background(Color.LightGray))
        }
    )
}

@Composable
fun ProgramItem(
    modifier: Modifier = Modifier,
    programTime: String,
    image: Image?,
    title: String,
    subtitle: String?,
    logo: Image?,
    progress: Float?
) {
    programItemLayout(
        modifier = modifier,
        programTime = {
            Text(text = programTime)
        },
        image = {
            AsyncImage(model = image, contentDescription = null, modifier = Modifier.fillMaxSize())
        },
        title = {
            Text(text = title)
        },
        subtitle = {
            if (subtitle != null) {
                // A null subtitle leaves the slot empty, but the 12.dp spacer above it stays.
                Text(text = subtitle)
            }
        },
        mediaIcon = {
            AsyncImage(model = logo, contentDescription = null, modifier = Modifier.fillMaxSize())
        },
        progress = {
            if (progress != null) {
                // A null progress draws no bar, so the row is shorter than a placeholder, which
                // always shows its 4.dp bar.
                LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
            }
        }
    )
}

fun Modifier.withAlpha(paintAlpha: Float): Modifier {
    // At full opacity no graphics layer is added. Any other alpha gets a layer that also clips
    // drawing to the bounds.
    return if (paintAlpha != 1F) {
        graphicsLayer(alpha = paintAlpha, clip = true)
    } else this
}

fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): List<E> {
    // asList returns a view backed by the array, so the wrapper blocks writes through the list but
    // still reflects changes to the array itself.
    return Collections.unmodifiableList(entries.asList())
}

fun HttpMessageBuilder.appendHeader(name: String, value: String) {
    // append adds the value alongside any existing values for that name instead of replacing them.
    headers.append(name, value)
}

fun AnchorLinker.linkTo(anchor: ConstraintAnchor) {
    // The task records this linker and the anchor, with the three remaining arguments all zero.
    tasks.add(AnchorLink(this, anchor, 0, 0, 0))
}

// Emits the cues of one event, lasting until the next event starts.
fun emitEvent(subtitle: Subtitle, eventIndex: Int, output: Consumer<CuesWithTiming>) {
    val startTimeUs = subtitle.getEventTime(eventIndex)
    val cues = subtitle.getCues(startTimeUs)
    if (cues.isEmpty()) {
        return
    }
    // A last event that still has cues has no following time to end at, so it raises
    // IllegalStateException.
    if (eventIndex == subtitle.eventTimeCount - 1) {
        throw IllegalStateException()
    }
    val durationUs = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
    // Events sharing a start time give a zero duration and are not emitted. For example, times 100
    // and 100 give durationUs 0.
    if (durationUs > 0L) {
        output.accept(CuesWithTiming(cues, startTimeUs, durationUs))
    }
}

@Throws(IOException::class)
fun readAll(reader: Reader): String {
    val writer = StringWriter()
    // Reads in 8192-char chunks until read returns -1, so an empty reader yields an empty string.
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

fun emitCuesWithTiming(
    subtitle: Subtitle,
    outputOptions: SubtitleParser.OutputOptions,
    output: Consumer<CuesWithTiming>
) {
    val startTimeUs = outputOptions.startTimeUs
    var startIndex: Int
    if (startTimeUs == C.TIME_UNSET) {
        startIndex = 0
    } else {
        // This finds the first event after startTimeUs, or -1 if there is none, in which case the
        // index moves past the end. For events 0, 100, 200, 300 and a start of 150, the index is
        // 2.
        startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
        if (startIndex == -1) {
            startIndex = subtitle.eventTimeCount
        }
        // A start that falls exactly on an event steps back to that event. A start of 200 gives
        // next index 3, then 2, because event 2 is at 200.
        if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
            startIndex--
        }
    }
    // Cues already showing at the start time are emitted up to the next event.
    var emittedPartial = false
    if (startTimeUs != C.TIME_UNSET && startIndex < subtitle.eventTimeCount) {
        val cues = subtitle.getCues(startTimeUs)
        val eventTime = subtitle.getEventTime(startIndex)
        if (cues.isNotEmpty()) {
            val partialStartUs = outputOptions.startTimeUs
            // For a start of 150, the cues at 150 are emitted from 150 for 50 until event 2 at
            // 200. A start exactly on an event emits no partial.
            if (partialStartUs < eventTime) {
                output.accept(CuesWithTiming(cues, partialStartUs, eventTime - partialStartUs))
                emittedPartial = true
            }
        }
    }
    // Every event from startIndex on is emitted, including the last one, which throws if it
    // carries cues.
    for (index in startIndex until subtitle.eventTimeCount) {
        emitEvent(subtitle, index, output)
    }
    if (outputOptions.outputAllCues) {
        if (emittedPartial) {
            // Stepping back one event means the wrap-round stops before the event the partial cut
            // into. In the example it becomes 1, so only event 0 (0 to 100) is replayed.
            startIndex--
        }
        for (index in 0 until startIndex) {
            emitEvent(subtitle, index, output)
        }
        // The rest of the cut event is emitted last. In the example it runs from event 1 at 100
        // for 150 minus 100, so 50, which ends where the first partial began.
        if (emittedPartial) {
            output.accept(
                CuesWithTiming(
                    subtitle.getCues(startTimeUs),
                    subtitle.getEventTime(startIndex),
                    startTimeUs - subtitle.getEventTime(startIndex)
                )
            )
        }
    }
}

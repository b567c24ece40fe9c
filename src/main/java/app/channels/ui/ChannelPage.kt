/*
 * Shows the channels in a horizontal pager driven by a ChannelViewModel, and sends programme taps
 * back as view-model events. On first composition the page sends OpenChannels with the route's
 * channel id and today's date, then collects Program events into openProgram; onProgramClick emits
 * those events. Each page change goes back to the view model as SelectChannel, and the pager
 * starts at the state's current index.
 */
package app.channels.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.channels.ChannelsViewModel
import app.di.AppComponent
import app.flow.ChannelViewModel
import app.flow.OpenChannels
import app.flow.SelectChannel
import app.flow.channelState
import app.flow.onAction
import app.navigation.textArgument
import app.pager.PageState
import app1001.common.domain.model.Program
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import java.time.LocalDate
import kotlinx.coroutines.flow.filterIsInstance
import theme.LocalAppColors

/**
 * The channel route's page over the first-commit ChannelViewModel (the view-model graph's case 16):
 * the channels in a pager, opened on the route's channel; each page is the pager's kind 2 (its
 * channel's programmes of today once loaded, placeholders meanwhile). A swipe shows the next
 * channel (SelectChannel); a programme opens through [openProgram].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChannelPage(entry: NavBackStackEntry, openProgram: (Program) -> Unit) {
    val channelId = entry.textArgument("channelId")
    // The hosting context must itself be a ComponentActivity; any other context makes this cast
    // throw.
    val activity = LocalContext.current as ComponentActivity
    // The activity's entry point is cast to AppComponent so its pageResultScope can go into
    // OpenChannels.
    val component = EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
    // Scoped to this back stack entry, so the view model lives as long as the route.
    val viewModel = hiltViewModel<ChannelViewModel>(entry)
    // Keyed on the view model, so this runs once per view model and not on each recomposition.
    LaunchedEffect(viewModel) {
        // Sent before collecting, because collect below does not return until the events flow
        // completes.
        viewModel.onAction(OpenChannels(component.pageResultScope(), channelId, LocalDate.now()))
        viewModel.events.filterIsInstance<Program>().collect(openProgram)
    }
    val state = viewModel.channelState.collectAsState() as MutableState<PageState>
    val channels = state.value.channels
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.onSurface) {
        Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
            // With no channels yet only the empty column draws, so the pager is first built from
            // loaded state.
            if (channels.isNotEmpty()) {
                // The initial page is read only when the pager state is first remembered; later
                // changes to current do not move the pager.
                val pagerState = rememberPagerState(state.value.current)
                // One list state is shared by every page, so the list's scroll position carries
                // over between channels.
                val listState = rememberLazyListState()
                // The title follows the pager; for example, page 2 shows channels[2].name.
                Text(channels[pagerState.currentPage].name, Modifier.padding(16.dp))
                HorizontalPager(channels.size, Modifier.fillMaxSize(), pagerState, Alignment.Top) { page ->
                    PagerItemContent(listState, 2, viewModel, state)(this, page)
                }
                LaunchedEffect(pagerState) {
                    // snapshotFlow emits the current page first and then each change, so the
                    // opening page also sends SelectChannel.
                    snapshotFlow { pagerState.currentPage }.collect { viewModel.onAction(SelectChannel(it)) }
                }
            }
        }
    }
}

/** A programme's tap on the channel's page, sent to the page as the view model's event. */
fun ChannelsViewModel.onProgramClick(program: Program) = emitEvent(program)

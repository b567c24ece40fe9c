/*
 * Lists a channel's programmes in a lazy column whose rows are built by PagerItemContent kind 1,
 * each given the same ProgramItems for the channel and its click handler.
 */
package app.guide

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channels.ui.PagerItemContent
import app.programs.ProgramItems
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program

/** A channel's programmes of the day, [topPadding] dp under the pager's top, each row the pager's kind 1. */
@Composable
fun channelPrograms(
    channel: Channel,
    programs: List<Program>,
    modifier: Modifier,
    listState: LazyListState,
    topPadding: Float,
    onClick: (Program) -> Unit,
) {
    // One ProgramItems is made per call and shared by all rows.
    val items = ProgramItems(channel, onClick)
    LazyColumn(modifier, listState, contentPadding = PaddingValues(top = topPadding.dp, bottom = 94.dp)) {
        // Rows are identified by position only, so each index maps straight into programs.
        items(programs.size) { index ->
            PagerItemContent(programs, 1, items, PaddingValues(vertical = 8.dp))(this, index)
        }
    }
}

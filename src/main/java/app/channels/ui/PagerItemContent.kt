/*
 * Draws one of three things chosen by kind, using loosely typed constructor values and invoke
 * arguments. Kind 0 draws a selectable country row from a country list, a palette and a
 * selected-country state. Kind 1 hands one program row to ProgramItems.Item. Any other kind draws
 * one page of a channel pager. That page shows the current channel's programs once they are loaded
 * and a placeholder list otherwise. Every value is cast at its point of use, so a caller passing
 * the wrong types for its kind fails with ClassCastException during composition.
 */
package app.channels.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import com.google.accompanist.pager.PagerScope
import app.channels.ChannelsViewModel
import app.country.CountryItem
import app.guide.channelPrograms
import app.loading.placeholderListContent
import app.pager.PageState
import app.programs.ProgramItems
import app.text.countryFlag
import app.util.AppColorPalette2
import app.util.horizontalScreenPadding
import tv.app1001.android.R

// kind 0: country row, kind 1: program row, otherwise: a page of the channel pager
class PagerItemContent(
    val items: Any?,
    val kind: Int,
    val content: Any?,
    val state: Any?,
) {
    /**
     * p1 is the caller's scope receiver and p2 is a row index or page number. Which casts apply
     * depends on kind.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val index = p2 as Int
                // The index must lie inside the list, or the lookup throws.
                val item = (items as List<*>)[index] as CountryItem
                val selectedState = state as MutableState<CountryItem?>
                // Selection is decided with ==, so it follows CountryItem's equals.
                val selected = item == selectedState.value
                val colors = content as AppColorPalette2
                // The clip comes before clickable, so the press ripple stays inside the same 16dp
                // rounded shape as the highlight.
                Row(
                    Modifier.fillMaxWidth()
                        .background(
                            if (selected) colors.selectedBackground else Color.Transparent,
                            RoundedCornerShape(16.dp),
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { selectedState.value = item }
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) takes the spare width, pushing the check icon to the row's end.
                    Row(
                        Modifier.weight(1.0f),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The flag text is produced by countryFlag from item.code and drawn at
                        // 24sp.
                        Text(countryFlag(item.code), style = TextStyle(fontSize = 24.sp))
                        Text(
                            item.name,
                            color = if (selected) colors.accent else colors.textSecondary,
                            textAlign = TextAlign.Start,
                        )
                        Text(
                            item.details,
                            Modifier,
                            color = if (selected) colors.accent else colors.textSecondary,
                        )
                    }
                    if (selected) {
                        // The check icon appears only on the selected row and has no content
                        // description.
                        Icon(
                            painterResource(R.drawable.check_selected),
                            null,
                            Modifier.size(20.dp),
                            tint = colors.accent,
                        )
                    }
                }
            }
            1 -> {
                // Kind 1 needs a LazyItemScope in p1, a ProgramItems in content and PaddingValues
                // in state.
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val item = (items as List<*>)[index] as Program
                (content as ProgramItems).Item(scope, item, state as PaddingValues)
            }
            else -> {
                // The PagerScope cast only checks the receiver's type; only the page number is
                // used afterwards.
                val scope = p1 as PagerScope
                val page = p2 as Int
                val pageState = state as MutableState<*>
                // Real content appears only on the current page once programs are loaded. For
                // example, with current = 2, page 1 gets the placeholder. While loading is true or
                // programs is empty, even page 2 gets the placeholder.
                if (page == (pageState.value as PageState).current &&
                    (pageState.value as PageState).programs.isNotEmpty() &&
                    !(pageState.value as PageState).loading
                ) {
                    val modifier = Modifier.fillMaxSize().padding(horizontal = horizontalScreenPadding())
                    // Because page equals current here, channels needs at least current + 1
                    // entries.
                    val channel = (pageState.value as PageState).channels[(pageState.value as PageState).current]
                    val programs = (pageState.value as PageState).programs
                    val viewModel = content as ChannelsViewModel
                    val listState = items as LazyListState
                    // Program clicks go straight to viewModel.onProgramClick.
                    channelPrograms(channel, programs, modifier, listState, 0.0f, { viewModel.onProgramClick(it) })
                    // The effect restarts only when scrollIndex changes, cancelling any earlier
                    // scroll. A null index leaves the list where it is.
                    LaunchedEffect((pageState.value as PageState).scrollIndex) {
                        (pageState.value as PageState).scrollIndex?.let { listState.scrollToItem(it) }
                    }
                } else {
                    // Scrolling is disabled so the placeholder list stays fixed while real data is
                    // missing.
                    LazyColumn(
                        Modifier.fillMaxSize().padding(horizontal = horizontalScreenPadding()),
                        userScrollEnabled = false,
                        content = placeholderListContent,
                    )
                }
            }
        }
    }
}

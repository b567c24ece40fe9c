/*
 * Draws each of the host's screens from plain parameters. Every function takes its inputs and
 * callbacks, then a Composer and a changed-flags Int, and hands a block of Compose UI to
 * callComposable with that composer. None keeps state of its own: what is shown comes only from
 * the parameters, and user input leaves only through the callbacks, called with the tapped item,
 * the chosen option or the typed text. The type aliases and small holder classes give Compose and
 * screen types the names these signatures use. Each holder defaults to empty values, so a screen
 * can be drawn with no data.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.FilterChip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.actions.ViewState
import app.ui.main.NavigationEvents
import app1001.common.domain.model.AuthState
import joins.callComposable
import tv.app1001.android.R

/*
 * The composables whose restart lambdas ComposableScreenHost holds, in compiled form (the composer and the changed
 * flags last), and the types they take. Nothing builds these screens yet; each draws what its parameters name.
 */

/** A composable slot in compiled form. */
typealias ContentSlot = (Composer, Int) -> Unit

/**
 * Button colours, passed straight to the button's colors in ActionPanel.
 */
typealias ButtonStyle = ButtonColors

/**
 * Passed as ActionPanel's interactionSource, so the caller can watch the button's presses through
 * the same object.
 */
typealias TouchState = androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Used as the content padding of ActionPanel's button and of ItemGrid's grid.
 */
typealias ContentSpacing = PaddingValues

/**
 * Navigation callback given the target item, or null when there is none, as SearchScreen's back
 * passes it.
 */
typealias RouteCallback = (Any?) -> Unit

/**
 * Turns an ItemGrid item, possibly null, into the text its cell shows.
 */
typealias ItemFormatter = (Any?) -> String

typealias InputValue = TextFieldValue

typealias FocusHandle = FocusRequester

typealias InputColors = TextFieldColors

/** How the search screen shows its results: in a grid of [columns]. */
data class DisplayOptions(val columns: Int = 2)

/** The search screen's list: the results it shows. */
data class ListConfig(val results: List<Any?> = emptyList())

/** The chips chosen among a filter's options. */
class FilterState(val selected: Set<Any?> = emptySet())

/** A media item's details screen: its model, its information and its menu's callbacks. */
class ScreenModel(val title: String = "")

class MediaItemInfo(val title: String = "", val image: String = "")

/**
 * Both callbacks default to no-ops, so a caller sets only the ones it needs; MediaDetails' play
 * button calls onPlay.
 */
class MenuCallbacks(val onPlay: () -> Unit = {}, val onShare: () -> Unit = {})

/** The signed-in user's profile, as the bottom menu shows it. */
class ProfileInfo(val name: String = "")

/**
 * Back calls onBack(null) because there is no item to hand over. The grid has options.columns
 * fixed columns, 2 by default; GridCells.Fixed rejects zero or fewer.
 */
@Suppress("UNUSED_PARAMETER")
fun SearchScreen(
    state: ViewState, onAction: () -> Unit, options: DisplayOptions, onOpen: RouteCallback, onBack: RouteCallback, config: ListConfig,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    Column {
        IconButton({ onBack(null) }) { Icon(Icons.Filled.ArrowBack, null) }
        LazyVerticalGrid(GridCells.Fixed(options.columns)) {
            // One cell per result, showing its toString, so a null result reads "null". The click
            // lambda reads results[index] again, so a tap opens the result at that index in the
            // list of the current composition.
            items(config.results.size) { index -> Text(config.results[index].toString(), Modifier.clickable { onOpen(config.results[index]) }) }
        }
    }
}

/**
 * The field shows state.code and each edit calls onSearch with the new value, so the text changes
 * on screen only once the caller updates state.code. The test tag search_bar lets UI tests find
 * it.
 */
@Suppress("UNUSED_PARAMETER")
fun SearchBar(state: ViewState, onSearch: (Any?) -> Any?, onDismiss: () -> Any?, onClear: () -> Any?, onOpen: () -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) =
    callComposable(composer) {
        Row {
            IconButton({ onBack() }) { Icon(Icons.Filled.ArrowBack, null) }
            // weight(1f) gives the field all the row's width left after the two icon buttons.
            TextField(state.code, { onSearch(it) }, Modifier.weight(1f).testTag("search_bar"))
            IconButton({ onClear() }) { Icon(Icons.Filled.Clear, null) }
        }
    }

/**
 * A tap calls onClick. The content slot is invoked with the current composer and 0 as its changed
 * flags, inside the button's own content.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionPanel(modifier: Modifier, style: ButtonStyle, touchState: TouchState, spacing: ContentSpacing, onClick: () -> Any?, content: ContentSlot, composer: Composer, changed: Int) =
    callComposable(composer) {
        Button({ onClick() }, modifier, interactionSource = touchState, colors = style, contentPadding = spacing) { content(currentComposer, 0) }
    }

/**
 * An adaptive grid fits as many columns of at least 120 dp as the width allows. For example, 400
 * dp wide gives 3 columns. Each cell's text comes only from formatter, null items included.
 */
@Suppress("UNUSED_PARAMETER")
fun ItemGrid(items: ArrayList<*>, formatter: ItemFormatter, modifier: Modifier, spacing: ContentSpacing, key: Any?, itemContent: Function2<*, *, *>, composer: Composer, changed: Int) =
    callComposable(composer) {
        LazyVerticalGrid(GridCells.Adaptive(minSize = androidx.compose.ui.unit.Dp(120f)), modifier, contentPadding = spacing) {
            items(items.size) { index -> Text(formatter(items[index])) }
        }
    }

/**
 * A controlled field: it shows value and passes each edit to onValueChange. Attaching focus lets
 * the caller move focus here through the same FocusRequester, but only once this field is in the
 * composition.
 */
@Suppress("UNUSED_PARAMETER")
fun InputField(value: InputValue, onValueChange: (Any?) -> Any?, focus: FocusHandle, label: String, modifier: Modifier, colors: InputColors, composer: Composer, changed: Int) =
    callComposable(composer) {
        TextField(value, { onValueChange(it) }, modifier.focusRequester(focus), label = { Text(label) }, colors = colors)
    }

/**
 * One chip per option, 8 dp apart, in the set's iteration order. A chip is checked when its option
 * is in state.selected, and a tap calls onSelect with that option, leaving the selection change to
 * the caller. Material's FilterChip is experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNUSED_PARAMETER")
fun FilterChips(state: FilterState, modifier: Modifier, options: Set<*>, onSelect: (Any?) -> Any?, label: ContentSlot, icon: ContentSlot, composer: Composer, changed: Int) =
    callComposable(composer) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))) {
            for (option in options) {
                FilterChip(option in state.selected, { onSelect(option) }) { Text(option.toString()) }
            }
        }
    }

/**
 * A column padded 16 dp on every side shows the three texts in order. Below them, a play button
 * labelled from R.string.play calls callbacks.onPlay.
 */
@Suppress("UNUSED_PARAMETER")
fun MediaDetails(model: ScreenModel, info: MediaItemInfo, title: String, subtitle: String, description: String, callbacks: MenuCallbacks, composer: Composer, changed: Int) =
    callComposable(composer) {
        Column(Modifier.fillMaxWidth().padding(androidx.compose.ui.unit.Dp(16f))) {
            Text(title)
            Text(subtitle)
            Text(description)
            Button(callbacks.onPlay) { Text(stringResource(R.string.play)) }
        }
    }

/** The bottom menu: the entries (a tap opens one), and the user's profile entry when signed in. */
@Suppress("UNUSED_PARAMETER")
fun BottomMenu(items: ItemList, events: NavigationEvents, authState: AuthState, profile: ProfileInfo, onSelect: (Any?) -> Any?, onProfile: (Any?) -> Any?, composer: Composer, changed: Int) =
    callComposable(composer) {
        // Entries and the profile entry are spread evenly across the full width.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Each entry shows item.title, and a tap hands onSelect the whole entry, not just its
            // title.
            for (item in items) Text(item.title, Modifier.clickable { onSelect(item) }.padding(androidx.compose.ui.unit.Dp(8f)))
            // The profile entry comes last and is drawn only while authState.isLoggedIn is true. A
            // tap hands onProfile the ProfileInfo object.
            if (authState.isLoggedIn) Text(profile.name, Modifier.clickable { onProfile(profile) }.padding(androidx.compose.ui.unit.Dp(8f)))
        }
    }

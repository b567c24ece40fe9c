/*
 * Holds the arguments of one composable screen call so Compose can re-run it. On invoke it
 * receives a Composer, casts the six stored arguments to the types the chosen case needs, and
 * calls the matching screen function. The flags passed on come from the stored changedFlags, not
 * from the changed argument of the call.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.functions.Action2
import app.functions.ActionListener
import app.ui.main.NavigationEvents
import app.ui.screens.ActionPanel
import app.ui.screens.BottomMenu
import app.ui.screens.ButtonStyle
import app.ui.screens.ChangedFlags
import app.ui.screens.ContentSlot
import app.ui.screens.ContentSpacing
import app.ui.screens.DisplayOptions
import app.ui.screens.FilterChips
import app.ui.screens.FilterState
import app.ui.screens.FocusHandle
import app.ui.screens.InputColors
import app.ui.screens.InputField
import app.ui.screens.InputValue
import app.ui.screens.ItemFormatter
import app.ui.screens.ItemGrid
import app.ui.screens.ItemList
import app.ui.screens.ListConfig
import app.ui.screens.MediaDetails
import app.ui.screens.MediaItemInfo
import app.ui.screens.MenuCallbacks
import app.ui.screens.ProfileInfo
import app.ui.screens.RouteCallback
import app.ui.screens.ScreenModel
import app.ui.screens.SearchBar
import app.ui.screens.SearchScreen
import app.ui.screens.TouchState
import app.ui.settings.ViewModelActionLambda
import app1001.common.domain.model.AuthState

/**
 * Arguments are positional: receiver and the five args map in order onto each screen's parameters,
 * and dispatchCase must match their types or invoke throws ClassCastException.
 */
class ComposableScreenHost(
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val changedFlags: Int,
    private val dispatchCase: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes dispatchCase to 1, so its typed parameters line up with the SearchBar casts.
     */
    constructor(
        state: ViewState,
        onSearch: ActionListener,
        onDismiss: Action2,
        onClear: Action2,
        onOpen: Action2,
        onBack: Action2,
        changedFlags: Int
    ) : this(state, onSearch, onDismiss, onClear, onOpen, onBack, changedFlags, 1)

    /**
     * Fixes dispatchCase to 2, matching the ActionPanel casts in the same order.
     */
    constructor(
        modifier: Modifier,
        style: ButtonStyle,
        touchState: TouchState,
        spacing: ContentSpacing,
        onClick: Action2,
        content: ContentSlot,
        changedFlags: Int
    ) : this(modifier, style, touchState, spacing, onClick, content, changedFlags, 2)

    // Re-runs the stored screen call with its arguments, marking the change flags as forced.
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit turns stored flags of 4 into 5, while flags that are already odd
        // stay unchanged before ChangedFlags.update runs.
        val flags = ChangedFlags.update(changedFlags or 1)
        // Cases 0 to 6 each name a screen; any other value, including negative ones, falls through
        // to BottomMenu.
        when (dispatchCase) {
            0 -> SearchScreen(
                receiver as ViewState,
                firstArg as ViewModelActionLambda,
                secondArg as DisplayOptions,
                thirdArg as RouteCallback,
                fourthArg as RouteCallback,
                fifthArg as ListConfig,
                composer,
                flags
            )
            1 -> SearchBar(
                receiver as ViewState,
                firstArg as ActionListener,
                secondArg as Action2,
                thirdArg as Action2,
                fourthArg as Action2,
                fifthArg as Action2,
                composer,
                flags
            )
            2 -> ActionPanel(
                receiver as Modifier,
                firstArg as ButtonStyle,
                secondArg as TouchState,
                thirdArg as ContentSpacing,
                fourthArg as Action2,
                fifthArg as ContentSlot,
                composer,
                flags
            )
            // The fourth argument is passed through uncast, and the list and function casts check
            // only the raw type, not element or parameter types.
            3 -> ItemGrid(
                receiver as ArrayList<*>,
                firstArg as ItemFormatter,
                secondArg as Modifier,
                thirdArg as ContentSpacing,
                fourthArg,
                fifthArg as Function2<*, *, *>,
                composer,
                flags
            )
            // Here the third argument must be a String and the fourth the Modifier, unlike
            // ActionPanel where the Modifier comes first.
            4 -> InputField(
                receiver as InputValue,
                firstArg as ActionListener,
                secondArg as FocusHandle,
                thirdArg as String,
                fourthArg as Modifier,
                fifthArg as InputColors,
                composer,
                flags
            )
            // The Set cast accepts any element type.
            5 -> FilterChips(
                receiver as FilterState,
                firstArg as Modifier,
                secondArg as Set<*>,
                thirdArg as ActionListener,
                fourthArg as ContentSlot,
                fifthArg as ContentSlot,
                composer,
                flags
            )
            // The three String arguments are told apart only by position, so swapping them at
            // construction compiles and casts without error.
            6 -> MediaDetails(
                receiver as ScreenModel,
                firstArg as MediaItemInfo,
                secondArg as String,
                thirdArg as String,
                fourthArg as String,
                fifthArg as MenuCallbacks,
                composer,
                flags
            )
            else -> BottomMenu(
                receiver as ItemList,
                firstArg as NavigationEvents,
                secondArg as AuthState,
                thirdArg as ProfileInfo,
                fourthArg as ActionListener,
                fifthArg as ActionListener,
                composer,
                flags
            )
        }
    }
}

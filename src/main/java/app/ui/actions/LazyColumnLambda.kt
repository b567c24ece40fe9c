/*
 * Supplies the content of the lazy column created in ColumnContentLambda. It builds the submit and
 * context actions from the captured page values and registers exactly one list item,
 * LazyItemLambda, which renders the whole page.
 */
package app.ui.actions

import android.content.Context
import app.dispatch2.ObservableValue
import focus.FocusController
import focus.FocusTarget
import interaction.MutableInteractionFeed
import lambdas.TrackedLambda
import lazylist.ListScope
import platform.KeyboardHandle
import units.Direction
import kotlin.jvm.internal.Lambda

class LazyColumnLambda(
    val state: PageState,
    val optionState: ObservableValue<Boolean?>,
    val focusController: FocusController,
    val keyboard: KeyboardHandle,
    val onUpdate: Function1<*, *>,
    val textState: ObservableValue<String>,
    val context: Context,
    val title: String,
    val subject: String,
    val body: String,
    val focusedState: ObservableValue<Boolean>,
    val onBack: Function0<Unit>,
    val direction: Direction,
    val onRetry: Function0<Unit>,
    val interactionSource: MutableInteractionFeed,
    val focusTarget: FocusTarget,
    val onPrimaryAction: Function0<Unit>,
    val onSecondaryAction: Function0<Unit>,
    val toggleState: ObservableValue<Boolean>
) : Lambda<Unit>(1), Function1<ListScope, Unit> {

    /**
     * Each time the list content is evaluated, optionState is reset to state.initialOption before
     * the item is built, so PageBodyLambda later reads that value.
     */
    override operator fun invoke(scope: ListScope) {
        val initialOption = state.initialOption
        optionState.value = initialOption
        // Both actions are rebuilt on every evaluation from the current field values, each with a
        // fixed trailing Int of 1.
        val submitAction = SubmitAction(state, focusController, keyboard, onUpdate, textState, 1, false)
        val contextAction = ContextAction(context, title, subject, body, 1)
        val item = LazyItemLambda(
            focusController,
            focusedState,
            state,
            onBack,
            direction,
            onRetry,
            submitAction,
            interactionSource,
            focusTarget,
            contextAction,
            onPrimaryAction,
            onSecondaryAction,
            textState,
            toggleState,
            optionState
        )
        // Only one item is added, wrapped in a TrackedLambda under a fixed numeric key; the null
        // and 3 arguments are fixed.
        ListScope.addItem(scope, null, TrackedLambda(544897489, item, true), 3)
    }
}

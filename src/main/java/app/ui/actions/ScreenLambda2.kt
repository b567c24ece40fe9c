/*
 * Packs the arguments of one of four composable calls into a two-argument function object, so the
 * call can be replayed later with a fresh composer. caseIndex picks which call invoke makes, and
 * seven untyped slots plus changedFlags hold that call's arguments. The first constructor fixes
 * caseIndex to 1 and maps login-screen values onto the slots; the second takes raw slot values and
 * any caseIndex. On invoke, p1 must be a Composer and p2 is ignored. Each branch casts the slots
 * back to the types its target expects, so a slot holding the wrong type fails with
 * ClassCastException only when invoke runs.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.cms.Page
import composable.ComposableLambda
import flow.ReadOnlyFlow
import focus.FocusRequester
import safemode.FamilyModeAction as RouteSelectionHandler
import interaction.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import login.LoginScreenKt
import app.wrappers.MoreScreenKt
import phonelogin.LoginViewModel
import references.EventReference
import runtime.RuntimeFunctions
import settings.SettingsUiState
import shared.ModalSurface
import slots.SlotLayoutKt

/**
 * Arity 2 passed to Lambda matches Function2, and every branch of invoke returns Unit.
 */
class ScreenLambda2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke: 0 is the input field, 1 the login screen and 2 the slot
     * layout. Any other value, negative ones included, falls into the settings branch rather than
     * failing.
     */
    val caseIndex: Int
    val first: Any?
    val second: Any?
    val fourth: Function<*>
    val fifth: Any?
    val third: Any?
    val sixth: Any?
    val seventh: Any?
    val changedFlags: Int

    constructor(
        page: Page,
        viewModel: LoginViewModel,
        onLogin: (Any?) -> Unit,
        onSignUp: (Any?) -> Unit,
        onBack: () -> Unit,
        onPrimaryLink: () -> Unit,
        onSecondaryLink: () -> Unit,
        changedFlags: Int
    ) : super(2) {
        // Slot assignment is not positional: onBack goes to third while onLogin takes fourth,
        // which matches where branch 1 reads them.
        caseIndex = 1
        first = page
        second = viewModel
        fourth = onLogin
        fifth = onSignUp
        third = onBack
        sixth = onPrimaryLink
        seventh = onSecondaryLink
        this.changedFlags = changedFlags
    }

    /**
     * Used for every case index. Callers must place values in the slots the chosen branch casts;
     * for example, caseIndex 2 needs a Modifier in first and a ComposableLambda in each of second
     * through seventh.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function<*>,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        changedFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = RuntimeFunctions.updateChangedFlags(changedFlags or 1)
                val state = seventh as InputFieldState
                val onStateChange = fourth as (Any?) -> Unit
                val onValueChange = fifth as (Any?) -> Unit
                // Argument order differs from slot order: the String from sixth follows the two
                // callbacks, and the state from seventh is passed last before the composer.
                ModalSurface.inputField(
                    first as Modifier, second as MutableInteractionSource, third as FocusRequester,
                    onStateChange, onValueChange, sixth as String, state, composer, changed
                )
            }
            1 -> {
                val composer = p1 as Composer
                val changed = RuntimeFunctions.updateChangedFlags(changedFlags or 1)
                val page = first as Page
                val onSignUp = fifth as (Any?) -> Unit
                val onBack = third as () -> Unit
                LoginScreenKt.loginScreen(
                    page, second as LoginViewModel, fourth as (Any?) -> Unit, onSignUp, onBack,
                    sixth as () -> Unit, seventh as () -> Unit, composer, changed
                )
            }
            2 -> {
                val composer = p1 as Composer
                val changed = RuntimeFunctions.updateChangedFlags(changedFlags or 1)
                val sixthSlot = sixth as ComposableLambda
                val seventhSlot = seventh as ComposableLambda
                val secondSlot = second as ComposableLambda
                val thirdSlot = third as ComposableLambda
                val fourthSlot = fourth as ComposableLambda
                val fifthSlot = fifth as ComposableLambda
                // All six content slots are forwarded in slot order after the Modifier from first.
                SlotLayoutKt.slotLayout(
                    first as Modifier, secondSlot, thirdSlot, fourthSlot, fifthSlot, sixthSlot, seventhSlot, composer, changed
                )
            }
            else -> {
                val composer = p1 as Composer
                val changed = RuntimeFunctions.updateChangedFlags(changedFlags or 1)
                // In this branch sixth holds the route handler and seventh a second ReadOnlyFlow,
                // while branch 1 uses the same two slots for no-argument callbacks.
                val routeHandler = sixth as RouteSelectionHandler
                val processEvent = first as EventReference
                // Only the list type is checked by this cast; the element type is not verified.
                val items = third as ArrayList<Any?>
                val onMenuItem = fourth as (Any?) -> Unit
                val flow = fifth as ReadOnlyFlow
                MoreScreenKt.settingsScreen(
                    processEvent, second as SettingsUiState, items, onMenuItem, flow, routeHandler,
                    seventh as ReadOnlyFlow, composer, changed
                )
            }
        }
    }
}

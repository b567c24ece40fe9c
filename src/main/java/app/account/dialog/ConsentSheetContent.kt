/*
 * Supplies composable content blocks for a consent flow: one bottom-sheet body invoked in a column
 * scope and four screen bodies invoked with padding, each also getting a Composer and an int of
 * change flags. Every block first returns through skipToGroupEnd when the flags and the Composer
 * allow skipping. The three section classes read their MutableState holders and cache their
 * handlers in keyed replace groups of the Composer's slot table. They then render the screen, show
 * the settings dialog where one exists, and end by passing viewModel.events with an effect object.
 * ConsentDetailsContent only wraps a details body built from its fields.
 */
package app.account.dialog

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.Action
import app.actions.ActionListener
import app.callbacks.CallbackAction
import app.common.ClickAction
import app.consent.ConsentSheetCallback
import app.consent.details.ConsentDetailsModel
import app.consent.options.ConsentOptions
import app.details.DetailsState
import app.details.DetailsViewModel
import app.details.ui.DetailsClickAction
import app.details.ui.DetailsEffect
import app.handlers.ValueListener
import app.navigation.DetailsNavigator
import app.player.ui.StateSetterAction
import app.preferences.PreferenceState
import app.preferences.PreferenceViewModel
import app.preferences.ui.OpenSettingsAction
import app.preferences.ui.PreferenceActions
import app.preferences.ui.PreferenceEffect
import app.settings.ConsentSettingsState
import app.settings.ConsentSettingsViewModel
import app.settings.effects.ConsentSettingsEffect
import app.settings.ui.ConsentSettingsActions
import app.ui.actions.ConsentSheetDismiss
import app.ui.common.ViewModelEffects
import app.ui.components.ConsentComponents
import app.ui.screens.Screens
import app.ui.theme.AppTheme
import app1001.common.domain.model.consent.ConsentUserResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Sheet body that keeps the coroutine scope and sheet state so the confirm callback and dismiss
 * handler it builds can act on the sheet; response and text go straight to the sheet, and confirm
 * goes only to the callback.
 */
internal class ConsentSheetContent(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val response: ConsentUserResponse,
    private val text: String,
    private val confirm: String,
    private val onAction: ActionListener,
    private val onDismiss: ActionListener
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Nothing to recompose when the inputs are unchanged.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Neither handler is remembered, so every non-skipped pass builds new callback and dismiss
        // instances and hands them to the sheet.
        val callback = ConsentSheetCallback(onAction, confirm, scope, sheetState, 1)
        val dismissWithRevert = ConsentSheetDismiss(scope, 4, onDismiss, sheetState)
        AppTheme.ConsentSheet(response, text, callback, dismissWithRevert, p2, ConsentUserResponse.`$stable`)
    }
}

/**
 * Preferences screen body: state and loading feed the screen, showDialog drives the settings
 * dialog, context is used only by the open-settings action, and onBack reaches only the effect
 * object.
 */
private class PreferenceSection(
    private val viewModel: PreferenceViewModel,
    private val actions: PreferenceActions,
    private val state: MutableState<PreferenceState>,
    private val loading: MutableState<Boolean>,
    private val showDialog: MutableState<Any?>,
    private val context: Context,
    private val onBack: Action
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        ViewModelEffects.ObserveViewModel(viewModel, p2, 8)
        // Reading both MutableState values during composition ties this block to them, so a change
        // to either one schedules another pass.
        val value = state.value
        val isLoading = loading.value

        // Each cached handler lives in its own keyed replace group so its slot is found again on
        // later passes; the ClickAction is rebuilt when changed reports a different actions
        // object, and otherwise the one made while the slot held Composer.Empty is reused.
        p2.startReplaceGroup(-1762408418)
        val actionsChanged = p2.changed(actions)
        var remembered = p2.rememberedValue()
        if (actionsChanged || remembered === Composer.Empty) {
            remembered = ClickAction(actions, 29)
            p2.updateRememberedValue(remembered)
        }
        val onAction = remembered as Action
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1762405599)
        // actions is compared again because this group has its own slot, so the listener's cache
        // is checked separately from the click action's.
        val actionsChangedAgain = p2.changed(actions)
        var rememberedListener = p2.rememberedValue()
        if (actionsChangedAgain || rememberedListener === Composer.Empty) {
            rememberedListener = ValueListener(actions, 5)
            p2.updateRememberedValue(rememberedListener)
        }
        val onChange = rememberedListener as ActionListener
        p2.endReplaceGroup()

        Screens.PreferencesScreen(value, isLoading, onAction, onChange, p2, 8)

        val dialogShown = showDialog.value
        p2.startReplaceGroup(-1762400350)
        // There is no changed check here, so this setter is created only on the group's first
        // composition and reused on every later pass regardless of the arguments.
        var rememberedDismiss = p2.rememberedValue()
        if (rememberedDismiss === Composer.Empty) {
            rememberedDismiss = StateSetterAction(showDialog, 20)
            p2.updateRememberedValue(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as Action
        p2.endReplaceGroup()
        p2.startReplaceGroup(-1762398718)
        var rememberedCancel = p2.rememberedValue()
        if (rememberedCancel === Composer.Empty) {
            rememberedCancel = StateSetterAction(showDialog, 21)
            p2.updateRememberedValue(rememberedCancel)
        }
        val onCancel = rememberedCancel as Action
        p2.endReplaceGroup()

        // The dialog gets the current showDialog value and the two cached setters, while the
        // open-settings action is built anew on each pass from context and showDialog.
        ConsentComponents.SettingsDialog(dialogShown, onDismiss, onCancel, OpenSettingsAction(context, showDialog, 0), p2, 432)
        // This is the last step of each non-skipped pass: the view model's events go to X.b_2.f
        // together with a PreferenceEffect holding the view model and onBack.
        X.b_2.f(p2, viewModel.events, PreferenceEffect(viewModel, onBack, null))
    }
}

/**
 * Details screen body driven by a navigator and a route string; onClose and onDone reach only the
 * effect object, and the view model is used only for its events.
 */
private class ConsentDetailsSection(
    private val navigator: DetailsNavigator,
    private val route: String,
    private val viewModel: DetailsViewModel,
    private val state: MutableState<DetailsState>,
    private val loading: MutableState<Boolean>,
    private val onClose: Action,
    private val onDone: Action
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // The status message is read from state before the screen renders; state.value is read
        // again on the next line within the same pass.
        ViewModelEffects.ShowStatus(state.value.message, p2, 0, 0)
        val value = state.value
        val isLoading = loading.value

        p2.startReplaceGroup(1350341983)
        val navigatorChanged = p2.changed(navigator)
        var rememberedListener = p2.rememberedValue()
        if (navigatorChanged || rememberedListener === Composer.Empty) {
            rememberedListener = ValueListener(navigator, 21)
            p2.updateRememberedValue(rememberedListener)
        }
        val onChange = rememberedListener as ActionListener
        p2.endReplaceGroup()

        p2.startReplaceGroup(1350344506)
        // Using or instead of || makes both changed calls run on every pass, so the route
        // comparison is never skipped when the navigator has already changed.
        val firstChanged = p2.changed(navigator) or p2.changed(route)
        var rememberedFirst = p2.rememberedValue()
        if (firstChanged || rememberedFirst === Composer.Empty) {
            // The two cached DetailsClickAction instances differ only in their last argument (0
            // here, 1 below), so a new navigator or route rebuilds both.
            rememberedFirst = DetailsClickAction(navigator, route, 0)
            p2.updateRememberedValue(rememberedFirst)
        }
        val onFirst = rememberedFirst as Action
        p2.endReplaceGroup()

        p2.startReplaceGroup(1350347199)
        val secondChanged = p2.changed(navigator) or p2.changed(route)
        var rememberedSecond = p2.rememberedValue()
        if (secondChanged || rememberedSecond === Composer.Empty) {
            rememberedSecond = DetailsClickAction(navigator, route, 1)
            p2.updateRememberedValue(rememberedSecond)
        }
        val onSecond = rememberedSecond as Action
        p2.endReplaceGroup()

        Screens.DetailsScreen(value, isLoading, onChange, onFirst, onSecond, p2, 8)
        // Runs after the screen on every non-skipped pass, pairing the events stream with a
        // DetailsEffect that holds onClose and onDone.
        X.b_2.f(p2, viewModel.events, DetailsEffect(viewModel, onClose, onDone, null))
    }
}

/**
 * Consent settings body with the same order of steps as the preferences section: it uses
 * CallbackAction instead of ClickAction, a ConsentComponents screen, and an open-settings action
 * built with 1 instead of 0.
 */
private class ConsentSettingsSection(
    private val viewModel: ConsentSettingsViewModel,
    private val actions: ConsentSettingsActions,
    private val state: MutableState<ConsentSettingsState>,
    private val loading: MutableState<Boolean>,
    private val showDialog: MutableState<Any?>,
    private val context: Context,
    private val onBack: Action
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        ViewModelEffects.ObserveViewModel(viewModel, p2, 8)
        val value = state.value
        val isLoading = loading.value

        // The action and listener are rebuilt only when changed reports a different actions
        // object; on the first pass Composer.Empty in each slot forces creation.
        p2.startReplaceGroup(-1413280741)
        val actionsChanged = p2.changed(actions)
        var remembered = p2.rememberedValue()
        if (actionsChanged || remembered === Composer.Empty) {
            remembered = CallbackAction(actions, 14)
            p2.updateRememberedValue(remembered)
        }
        val onAction = remembered as Action
        p2.endReplaceGroup()

        p2.startReplaceGroup(-1413277768)
        val actionsChangedAgain = p2.changed(actions)
        var rememberedListener = p2.rememberedValue()
        if (actionsChangedAgain || rememberedListener === Composer.Empty) {
            rememberedListener = ValueListener(actions, 27)
            p2.updateRememberedValue(rememberedListener)
        }
        val onChange = rememberedListener as ActionListener
        p2.endReplaceGroup()

        ConsentComponents.ConsentSettingsScreen(value, isLoading, onAction, onChange, p2, 8)

        val dialogShown = showDialog.value
        // As in the preferences section, the dismiss and cancel setters have no change check and
        // are created once per group slot.
        p2.startReplaceGroup(-1413272550)
        var rememberedDismiss = p2.rememberedValue()
        if (rememberedDismiss === Composer.Empty) {
            rememberedDismiss = StateSetterAction(showDialog, 23)
            p2.updateRememberedValue(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as Action
        p2.endReplaceGroup()
        p2.startReplaceGroup(-1413270918)
        var rememberedCancel = p2.rememberedValue()
        if (rememberedCancel === Composer.Empty) {
            rememberedCancel = StateSetterAction(showDialog, 24)
            p2.updateRememberedValue(rememberedCancel)
        }
        val onCancel = rememberedCancel as Action
        p2.endReplaceGroup()

        ConsentComponents.SettingsDialog(dialogShown, onDismiss, onCancel, OpenSettingsAction(context, showDialog, 1), p2, 432)
        // Final step: the events stream is paired with a ConsentSettingsEffect holding the view
        // model and onBack.
        X.b_2.f(p2, viewModel.events, ConsentSettingsEffect(viewModel, onBack, null))
    }
}

/**
 * Holds every value the details body needs; none is read here, and the scroll state is only passed
 * through to the body.
 */
private class ConsentDetailsContent(
    private val model: ConsentDetailsModel,
    private val scrollState: w.C0_2,
    private val title: String,
    private val options: ConsentOptions,
    private val description: String,
    private val primaryLabel: String,
    private val secondaryLabel: String
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The only rendering step builds a new ConsentDetailsBody on every non-skipped pass and passes
     * it with key 131628419 to f0.c_2.e, whose result becomes the content argument.
     */
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Surface with all defaults, wrapping the details body.
        Oa.l_2.n(
            null, null, 0L, 0L, null, 0.0f,
            f0.c_2.e(131628419, p2, ConsentDetailsBody(model, scrollState, title, options, description, primaryLabel, secondaryLabel)),
            p2, 1572864, 63
        )
    }
}

/*
 * Supplies the three-argument composable content for the activation bottom sheet, choosing one of
 * two layouts by which constructor built it. The grace-period constructor keeps a status and two
 * strings and renders GracePeriodSheet, wrapping cancel, pause and resume so each also runs
 * confirmActivation. The telecoms constructor keeps the activation state and renders one screen
 * per step ordinal. primary and secondary are shared slots whose type depends on kind, so invoke
 * casts them to match its branch.
 */
@file:Suppress("UNCHECKED_CAST")

package app.account.dialog

import activation.CompletedStep
import activation.ConfirmStep
import activation.InProgressStep
import androidx.compose.runtime.Composer
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.telecoms.TelecomsActivationState
import graceperiod.GracePeriodSheet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.ui.effects.EffectActionRunner
import sheetstate.ActivationStore

/**
 * Content of the activation bottom sheet.
 * Kind 0 shows the grace-period sheet, kind 1 the step of the telecoms activation flow.
 */
class ActivationSheetBuilder : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 0 by the grace-period constructor and to 1 by the telecoms one; invoke treats any
     * value other than 0 like 1.
     */
    val kind: Int
    val state: Any?
    val primary: Any?
    val secondary: Any?
    val scope: CoroutineScope
    val sheetState: ActivationStore
    val onDismiss: () -> Unit
    val onCancel: () -> Unit
    val onPause: () -> Unit
    val onResume: () -> Unit

    constructor(
        scope: CoroutineScope,
        sheetState: ActivationStore,
        gracePeriodStatus: GracePeriodStatus,
        primary: String,
        secondary: String,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onPause: () -> Unit,
        onResume: () -> Unit,
    ) : super(3) {
        kind = 0
        state = gracePeriodStatus
        this.primary = primary
        this.secondary = secondary
        this.scope = scope
        this.sheetState = sheetState
        this.onDismiss = onDismiss
        this.onCancel = onCancel
        this.onPause = onPause
        this.onResume = onResume
    }

    /**
     * Telecoms form: onInput is stored in primary and onClose in secondary, so invoke casts them
     * back to function types before use.
     */
    constructor(
        scope: CoroutineScope,
        sheetState: ActivationStore,
        activationState: TelecomsActivationState,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onPause: () -> Unit,
        onResume: () -> Unit,
        onClose: () -> Unit,
        onInput: (String) -> Unit,
    ) : super(3) {
        kind = 1
        state = activationState
        this.onDismiss = onDismiss
        primary = onInput
        this.onCancel = onCancel
        this.onPause = onPause
        this.onResume = onResume
        this.scope = scope
        this.sheetState = sheetState
        secondary = onClose
    }

    /**
     * Only p2, the Composer, and p3, the changed flags, are read; p1 is ignored and every path
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips the whole group when the flags report no change and the composer allows
                // skipping; otherwise all wrapper objects below are built anew.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val remainingDaysLeft = (state as GracePeriodStatus).remainingDaysLeft
                    val close = EffectActionRunner(scope, sheetState, onDismiss, 4)
                    // Each wrapper runs its own callback and then confirmActivation with the same
                    // scope, store and onDismiss; the trailing number only tells the three apart.
                    val cancelAction = SheetActionLambda(onCancel, scope, sheetState, onDismiss, 0)
                    val pauseAction = SheetActionLambda(onPause, scope, sheetState, onDismiss, 1)
                    val resumeAction = SheetActionLambda(onResume, scope, sheetState, onDismiss, 2)
                    GracePeriodSheet(
                        state,
                        close,
                        cancelAction,
                        pauseAction,
                        resumeAction,
                        primary as String,
                        secondary as String,
                        remainingDaysLeft,
                        composer,
                        GracePeriodStatus.`$stable`,
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val activationState = state as TelecomsActivationState
                    val currentStep = activationState.currentStep
                    // Branching on ordinal ties this code to the step enum's declaration order: 0
                    // shows the confirm step, 1 the in-progress step, 2 the completed step, so
                    // reordering the enum changes which screen appears.
                    val step = currentStep.ordinal
                    val onClose = secondary as () -> Unit
                    when (step) {
                        0 -> {
                            // Each step opens a replace group under its own key, so switching
                            // steps replaces the previous step's content rather than reusing its
                            // slots.
                            composer.startReplaceGroup(-2134705671)
                            val close = EffectActionRunner(scope, sheetState, onClose, 9)
                            ConfirmStep(activationState, onDismiss, close, composer, 0)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(-2134216987)
                            val close = EffectActionRunner(scope, sheetState, onClose, 10)
                            InProgressStep(
                                state,
                                primary as (String) -> Unit,
                                onCancel,
                                onPause,
                                close,
                                composer,
                                0,
                            )
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(-2133629754)
                            val close = EffectActionRunner(scope, sheetState, onClose, 11)
                            CompletedStep(activationState, onResume, close, composer, 0)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Any other ordinal still opens and closes a group, leaving the sheet
                            // empty.
                            composer.startReplaceGroup(-2133217051)
                            composer.endReplaceGroup()
                        }
                    }
                }
                return Unit
            }
        }
    }
}

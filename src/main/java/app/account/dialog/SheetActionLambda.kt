package app.account.dialog

import graceperiod.confirmActivation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import sheetstate.ActivationStore

/**
 * Runs [action], then hands the sheet over to [confirmActivation].
 * [kind] only tells the call sites apart; every kind does the same work.
 */
class SheetActionLambda(
    val action: () -> Unit,
    val scope: CoroutineScope,
    val sheetState: ActivationStore,
    val onDismiss: () -> Unit,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every kind does the same thing. action runs before confirmActivation, so if action throws,
     * confirmActivation is never reached.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                action()
                confirmActivation(scope, sheetState, onDismiss)
                return Unit
            }
            1 -> {
                action()
                confirmActivation(scope, sheetState, onDismiss)
                return Unit
            }
            else -> {
                action()
                confirmActivation(scope, sheetState, onDismiss)
                return Unit
            }
        }
    }
}

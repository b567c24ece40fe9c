package app.ui.effects

import graceperiod.confirmActivation
import kotlinx.coroutines.CoroutineScope
import sheetstate.ActivationStore

/**
 * A sheet's close: hides the sheet, then runs [action]. [kind] only tells the call sites apart;
 * every kind does the same work. ContentLambda hands on its nullable fields (set for its sheet kinds).
 */
class EffectActionRunner(
    private val scope: CoroutineScope?,
    private val sheetState: ActivationStore?,
    private val action: (() -> Unit)?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = confirmActivation(scope!!, sheetState!!, action!!)
}

/*
 * Suspending callback that hides the captured ActivationStore each time it is invoked.
 */
package app.account.dialog

import kotlinx.coroutines.CoroutineScope
import sheet.ActivationStore

class ResumeCallLambda(val source: ActivationStore) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.hide()
    }
}

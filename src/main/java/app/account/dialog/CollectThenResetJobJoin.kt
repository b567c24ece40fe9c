package app.account.dialog

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A sheet's hide as a coroutine's body, in the compiled form that takes its continuation (DispatchTask kind 6): the
 * sheet hides, then [resetAction] hears false (as the first-commit CollectThenResetJob does; an exception skips it).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CollectThenResetJob(state: SheetState, resetAction: Function1<*, *>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    state.hide()
    (resetAction as (Boolean) -> Unit).invoke(false)
}

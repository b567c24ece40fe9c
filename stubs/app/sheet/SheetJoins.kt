// Compose material3: a bottom sheet's state (ActivationStore, SheetState), its values (ExpansionState, SheetValue) and
// the coroutine that expands a sheet (ExpandJob); anchoredState stands for the sheet's draggable state (internal to
// material3), whose confirmChange is the sheet's own confirmValueChange.
package app.sheet

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

typealias ActivationStore = SheetState

typealias ExpansionState = androidx.compose.material3.SheetValue

@Suppress("UNUSED_PARAMETER")
fun ExpandJob(target: SheetState, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { target.expand() }

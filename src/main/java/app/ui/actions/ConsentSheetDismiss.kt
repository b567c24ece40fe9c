package app.ui.actions

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The consent sheet's decline: the sheet hides, then [onDismiss] learns that the user declined (true). */
class ConsentSheetDismiss(
    private val scope: CoroutineScope,
    private val kind: Int,
    private val onDismiss: (Any?) -> Unit,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss(true) }
    }
}

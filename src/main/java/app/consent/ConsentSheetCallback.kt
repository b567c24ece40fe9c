package app.consent

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The consent sheet's confirm: the sheet hides, then [onAction] gets [confirm] (the partner consented to). */
class ConsentSheetCallback(
    private val onAction: (Any?) -> Unit,
    private val confirm: String,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onAction(confirm) }
    }
}

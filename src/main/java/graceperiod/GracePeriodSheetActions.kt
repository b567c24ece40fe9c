package graceperiod

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheetstate.ActivationStore

/** Hides the sheet, then tells its owner it is gone. */
@OptIn(ExperimentalMaterial3Api::class)
fun confirmActivation(scope: CoroutineScope, sheetState: ActivationStore, onDismiss: () -> Unit) {
    scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
}

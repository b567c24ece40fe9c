package consent

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import app.account.dialog.ConsentSheetContent
import app1001.common.domain.model.consent.ConsentUserResponse
import callbacks.Callback
import joins.callComposable

/**
 * The consent sheet as the main screen calls it; no first-commit file holds this host. Its body is
 * the first-commit ConsentSheetContent.
 */
object ConsentDialogs {
    /**
     * Asks for the user's consent before the content of partner [message] plays: start watching
     * hands the partner on to [onAccept]; decline passes true to [onDecline], and closing the sheet
     * otherwise passes false. A [response] that already consented hides the sheet.
     */
    fun consentDialog(
        response: ConsentUserResponse?,
        message: String,
        show: Boolean,
        onAccept: Callback,
        onDecline: Callback,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) {
            if (show && response?.consented != true) {
                val scope = rememberCoroutineScope()
                val sheetState = rememberModalBottomSheetState()
                ModalBottomSheet(onDismissRequest = { onDecline(false) }, sheetState = sheetState) {
                    ConsentSheetContent(scope, sheetState, response ?: ConsentUserResponse(false), message, message, onAccept, onDecline)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

package sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.account.dialog.ActivationSheetContent2
import callbacks.Action
import callbacks.Callback
import joins.callComposable

// The partner content sheets and the loading overlay as the main screen calls them; no first-commit file
// holds these hosts. A sheet's body is the first-commit ActivationSheetContent2.
object ContentSheets {
    /** The first partner's content sheet. */
    fun osnContentBottomSheet(
        show: Boolean,
        onDismiss: Action,
        onMoreInfo: Action,
        onActivate: Callback,
        loading: Boolean,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) { PartnerContentSheet(show, 0, onDismiss, onMoreInfo, onActivate, loading) }
    }

    /** A progress indicator over the whole screen while [show] is true. */
    fun loadingIndicator(show: Boolean?, composer: Composer, changed: Int, defaults: Int) {
        callComposable(composer) {
            if (show == true) {
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * A partner's content sheet ([variant] 0 the first partner, 1 the second): continue passes whether
 * the user agreed to share their account with the partner ([onActivate]), cancel is [onCancel];
 * continue shows progress while [loading].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartnerContentSheet(show: Boolean, variant: Int, onDismiss: () -> Unit, onCancel: () -> Unit, onActivate: (Any?) -> Unit, loading: Boolean) {
    if (!show) return
    val accepted = remember { mutableStateOf<Any?>(false) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        ActivationSheetContent2(accepted, { onActivate(it) }, loading, onCancel, onDismiss, variant).invoke(currentComposer, 0)
    }
}

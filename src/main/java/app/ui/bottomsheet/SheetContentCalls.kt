package app.ui.bottomsheet

import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/** A bottom sheet in compiled form: dismissing it runs [onDismissRequest]; its button closes it ([onClose]). */
object SheetContentCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun sheetContent(onDismissRequest: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        ModalBottomSheet(onDismissRequest) {
            Button(onClose) { Text(stringResource(R.string.ok)) }
        }
    }
}

typealias SheetContentKt = SheetContentCalls

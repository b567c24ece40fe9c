package sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import callbacks.Action
import callbacks.Callback
import joins.callComposable
import tv.app1001.android.R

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
        callComposable(composer) {
            PartnerContentSheet(show, R.string.partnerContentTitle, onDismiss, onMoreInfo, onActivate, loading)
        }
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
 * A partner's content sheet: activating passes whether the user agreed to share their account
 * with the partner; the activate button shows progress while [loading].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartnerContentSheet(
    show: Boolean,
    titleRes: Int,
    onDismiss: () -> Unit,
    onMoreInfo: () -> Unit,
    onActivate: (Any?) -> Unit,
    loading: Boolean,
) {
    if (!show) return
    ModalBottomSheet(onDismissRequest = onDismiss) {
        var agreed by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(titleRes))
            Text(stringResource(R.string.partnerContentMessage))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = agreed, onCheckedChange = { agreed = it })
                Text(stringResource(R.string.partnerConsent))
            }
            Button(onClick = { onActivate(agreed) }, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                if (loading) CircularProgressIndicator() else Text(stringResource(R.string.activate))
            }
            TextButton(onClick = onMoreInfo, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.moreInfo)) }
        }
    }
}

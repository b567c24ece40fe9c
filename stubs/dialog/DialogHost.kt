// Compose UI: androidx.compose.ui.window.Dialog(onDismissRequest, properties, content), called in compiled form.
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import joins.callComposable

/**
 * Ignores the defaults mask: properties is always used as given.
 */
@Suppress("UNCHECKED_CAST")
fun DialogHost(onDismissRequest: () -> Unit, properties: DialogProperties, content: Any, composer: Composer, changed: Int, defaults: Int) {
    val body = content as @Composable () -> Unit
    callComposable(composer) { Dialog(onDismissRequest, properties, body) }
}

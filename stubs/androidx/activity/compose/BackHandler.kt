// Stand-in for AndroidX Activity Compose's BackHandler (an AAR): while in composition, the activity's back press
// goes to onBack (the last one composed wins).
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val current = rememberUpdatedState(onBack)
    val activity = LocalContext.current as? ComponentActivity ?: return
    DisposableEffect(activity, enabled) {
        val callback = Runnable { current.value() }
        if (enabled) activity.backCallbacks.add(callback)
        onDispose { activity.backCallbacks.remove(callback) }
    }
}

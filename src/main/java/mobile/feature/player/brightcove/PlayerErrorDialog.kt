/*
 * Draws a full-screen dimmed overlay with a centred white panel holding a title, an optional
 * detail line, and tappable retry and close texts that pass their taps straight to the caller's
 * callbacks.
 */
package mobile.feature.player.brightcove

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The player's error over the picture, with retry and close; [error] is the detail under the title, when there is one. */
@Composable
fun PlayerErrorDialog(
    show: Boolean,
    error: String?,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    title: String?,
    dismissible: Boolean,
) {
    // When show is false nothing is composed, so the caller controls visibility entirely through
    // this flag.
    if (!show) return
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)), contentAlignment = Alignment.Center) {
        Column(Modifier.background(Color.White).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null title falls back to the generic error title string; any non-null title is
            // shown as given.
            Text(title ?: stringResource(tv.app1001.android.R.string.genericErrorTitle), color = Color.Black)
            // A null, empty or whitespace-only detail leaves the line out, so its vertical padding
            // disappears with it.
            if (!error.isNullOrBlank()) Text(error, color = Color.Black, modifier = Modifier.padding(vertical = 8.dp))
            Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                // The test tags player_retry and player_close let UI tests find the two actions.
                Text(stringResource(tv.app1001.android.R.string.retry), color = Color.Black, modifier = Modifier.testTag("player_retry").clickable(onClick = onRetry))
                Text(stringResource(tv.app1001.android.R.string.close), color = Color.Black, modifier = Modifier.testTag("player_close").clickable(onClick = onClose))
            }
        }
    }
}

/*
 * Supplies one static composable, callable from Java through @JvmStatic, that stands in for failed
 * content. It is a centred column of icon, optional title, message and retry button, tagged
 * "error_screen" for UI tests.
 */
package app.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tv.app1001.android.R

object AuthComposable {
    /**
     * A screen in place of content that could not be loaded: the error icon, [title] when there is
     * one, [message], and a button that runs [onRetry].
     */
    @JvmStatic
    @Composable
    fun errorScreen(message: String, title: String?, onRetry: () -> Unit) {
        // spacedBy with Alignment.CenterVertically puts 16dp between the children and also centres
        // the whole group vertically inside the full-screen, 24dp-padded column.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp).testTag("error_screen"),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.drawable.generic_error), contentDescription = null, modifier = Modifier.size(64.dp))
            // A null title leaves the line out entirely, so the message moves up rather than
            // leaving a gap.
            if (title != null) Text(title, textAlign = TextAlign.Center)
            Text(message, textAlign = TextAlign.Center)
            Button(onClick = onRetry) {
                // The button label comes from the app's string resources, while the title and
                // message are shown exactly as passed in.
                Text(stringResource(R.string.tryAgain))
            }
        }
    }
}

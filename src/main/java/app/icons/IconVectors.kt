/*
 * Holds a shared composable for an empty page: a message centred in a box that fills the space it
 * is given, padded by 24 dp.
 */
package app.icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object IconVectors {
    /** The screen of a page with nothing to show: [message] in its middle. */
    @JvmStatic
    @Composable
    fun emptyState(message: String) {
        // The empty_state test tag lets UI tests find this box.
        Box(modifier = Modifier.fillMaxSize().padding(24.dp).testTag("empty_state"), contentAlignment = Alignment.Center) {
            Text(message, textAlign = TextAlign.Center)
        }
    }
}

package dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import joins.callComposable

/**
 * The body of the full-screen error dialog, as a composable lambda in compiled form: the status
 * icon, then the title and the description when there are any, then one button that runs
 * [action]. The button shows only when there is a [buttonText] and [showContinue] is set.
 */
class ErrorDialogContent(
    @DrawableRes private val icon: Int,
    private val title: String?,
    private val description: String?,
    private val buttonText: String?,
    private val action: () -> Unit,
    private val showContinue: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) { Content() }
    }

    @Composable
    private fun Content() {
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(96.dp))
            if (title != null) {
                Text(title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            }
            if (description != null) {
                Text(description, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            }
            if (buttonText != null && showContinue) {
                Button(onClick = action) { Text(buttonText) }
            }
        }
    }
}

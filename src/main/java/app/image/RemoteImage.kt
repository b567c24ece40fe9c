/*
 * Shows a remote picture by handing the URL to Coil's AsyncImage, which loads it asynchronously.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** A picture loaded from [url]. */
@Composable
fun RemoteImage(url: String, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier)
}

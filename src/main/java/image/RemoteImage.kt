package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImage

/** A picture loaded from [url], with the painters shown while it loads, when it fails and when there is no URL. */
@Composable
fun RemoteImage(url: String, contentDescription: String?, modifier: Modifier, placeholder: Painter, error: Painter, fallback: Painter) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, error = error, fallback = fallback)
}

package images

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app1001.common.domain.model.Image
import coil.compose.AsyncImage

/** An image of the catalogue that can be tapped, scaled by [contentScale]. */
object ImageViews {
    @Composable
    fun ClickableImage(modifier: Modifier, image: Image, onClick: () -> Unit, contentScale: ContentScale) =
        AsyncImage(image.url, null, modifier.clickable(onClick = onClick), contentScale = contentScale)
}

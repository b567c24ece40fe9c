package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.asset.ui.LogoPlaceholder
import app1001.common.domain.model.Image
import coil3.compose.SubcomposeAsyncImage

/**
 * An asset's picture, loaded from its url (the configuration's image resizer url and the image's
 * path). Without a url, and while it loads or when it fails, the logo placeholder shows.
 */
@Composable
fun AssetImage(image: Image?, contentDescription: String?, modifier: Modifier) {
    val url = image?.url.orEmpty()
    if (url.isEmpty()) {
        LogoPlaceholder(modifier)
        return
    }
    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = { LogoPlaceholder(Modifier) },
        error = { LogoPlaceholder(Modifier) },
    )
}

package app.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.asset.ui.LogoPlaceholder
import app1001.common.domain.model.Image
import coil3.compose.SubcomposeAsyncImage
import mobile.ui.components.util.ImagePlaceholder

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

/**
 * An image's picture scaled to fill [modifier], loaded from its url; [loadingImage], if any, shows
 * while it loads and when it fails (the guide's pager pages show their pictures so).
 */
@Composable
fun ScaledImage(image: Image, contentDescription: String?, modifier: Modifier = Modifier, loadingImage: ImagePlaceholder? = null) {
    val placeholder: @Composable () -> Unit = {
        if (loadingImage != null) Image(loadingImage.painter, null, Modifier.fillMaxSize())
    }
    SubcomposeAsyncImage(
        model = image.url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = { placeholder() },
        error = { placeholder() },
    )
}

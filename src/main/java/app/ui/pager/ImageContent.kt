/*
 * Draws an image scaled to fill its parent, in two forms: one shows the logo placeholder drawable
 * while loading, the other passes no loading image.
 */
package app.ui.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.image.ScaledImage
import app1001.common.domain.model.Image
import mobile.ui.components.util.toPlaceholder
import tv.app1001.android.R

@Composable
fun ImageContent(
    image: Image,
) {
    ScaledImage(
        image,
        null,
        modifier = Modifier.fillMaxSize(),
        loadingImage = toPlaceholder(painterResource(id = R.drawable.logo_placeholder)),
    )
}

/**
 * Same call as ImageContent without loadingImage, so ScaledImage's own default for that parameter
 * applies.
 */
@Composable
fun ImageContentWithoutPlaceholder(image: Image) = ScaledImage(
        image,
        null,
        modifier = Modifier.fillMaxSize()
    )

/*
 * Holds three composables that forward their arguments unchanged: a clickable image through
 * ImageViews.ClickableImage, a dialog variant whose dismiss callback, modifier, DialogProperties
 * and content go to U.a_2.b, and a popup built with Compose's Popup.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app1001.common.domain.model.Image
import images.ImageViews
import androidx.compose.ui.layout.ContentScale

@Composable
fun VariantContent(
    modifier: Modifier,
    image: Image,
    onClick: () -> Unit,
    contentScale: ContentScale,
) {
    ImageViews.ClickableImage(modifier, image, onClick, contentScale)
}

@Composable
fun DialogVariantContent(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    properties: DialogProperties,
    content: @Composable () -> Unit,
) {
    U.a_2.b(onDismissRequest, modifier, properties, content)
}

@Composable
fun PopupVariantContent(
    positionProvider: PopupPositionProvider,
    onDismissRequest: () -> Unit,
    properties: PopupProperties,
    content: @Composable () -> Unit,
) {
    // Popup places the content with positionProvider and calls onDismissRequest when it is
    // dismissed, for example by back press or an outside touch, as properties allow.
    Popup(positionProvider, onDismissRequest, properties, content)
}

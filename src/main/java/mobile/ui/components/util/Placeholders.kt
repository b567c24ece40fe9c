package mobile.ui.components.util

import androidx.compose.ui.graphics.painter.Painter

/** What an image shows while its picture loads, and if it fails. */
class ImagePlaceholder(val painter: Painter)

/** [painter] as the placeholder of an image that loads. */
fun toPlaceholder(painter: Painter): ImagePlaceholder = ImagePlaceholder(painter)

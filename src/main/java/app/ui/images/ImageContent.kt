package app.ui.images

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import joins.callComposable

/** An image's state: whether it has loaded. */
class ImageState(val loaded: Boolean = false)

/** How an image shows: its alpha. */
class ImageStyle(val alpha: Float = 1f)

/** The content over an image, once it has loaded, in compiled form. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ImageContent(state: ImageState, style: ImageStyle, content: Any, composer: Composer, changed: Int) =
    callComposable(composer) { Box(Modifier.alpha(style.alpha)) { if (state.loaded) (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) } }

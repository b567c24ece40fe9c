package images


import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** Images in compiled form. */
object Images {
    /** A remote image, loaded by the image loader. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun RemoteImage(request: coil3.request.ImageRequest, options: imageloading.ImageOptions, composer: Composer, changed: Int) =
        callComposable(composer) { coil3.compose.AsyncImage(request, options.contentDescription) }

    /** A box for an image and its content. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
    fun ImageBox(modifier: androidx.compose.ui.Modifier, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.compose.foundation.layout.Box(modifier) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}

typealias ImagesKt = Images

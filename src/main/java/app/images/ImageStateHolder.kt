package app.images

import kotlinx.coroutines.flow.MutableStateFlow

/** Where pictures are resized: the configuration's image resizer service. */
data class ImageState(val imageResizerServiceUrl: String = "")

class ImageStateHolder {
    val state = MutableStateFlow(ImageState())
}

package app.imageloading

import app.images.imageOfType
import app1001.common.domain.model.Image

/** An asset's image URL: the image [selector] picks, else the first (ViewModelRefAdapter's last kind). */
class ImageUrlResolver(val selector: ImageSelector)

/** Picks the first image of [type] (imageOfType). */
class ImageSelector(private val type: Image.Type) {
    fun select(images: List<Image>): Image? = imageOfType(images, type)
}

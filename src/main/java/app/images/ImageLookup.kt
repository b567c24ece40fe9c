package app.images

import app1001.common.domain.model.Image

/** The first image of [type] among [images], or null when the asset has none of that type. */
fun imageOfType(images: List<Image>, type: Image.Type): Image? = images.firstOrNull { it.type == type }

/** An image as ViewModelRefAdapter's last kind reads it (its url). */
typealias ImageSource = Image

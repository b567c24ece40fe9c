package images

import app1001.common.domain.model.Image

/** The first image of [type] among these, or an empty image when there is none of that type. */
fun List<Image>.imageOfType(type: Image.Type): Image = app.images.imageOfType(this, type) ?: Image(type)

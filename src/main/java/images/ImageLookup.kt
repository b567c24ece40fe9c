package images

import app1001.common.domain.model.Image

/** The first image of [type], if there is one. */
fun List<Image>.findByType(type: Image.Type): Image? = firstOrNull { it.type == type }

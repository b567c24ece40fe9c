package mapper

import app1001.common.domain.model.ImageUrls
import app1001.common.service.login.model.FavoriteItem

/** The favourite's image through the resizer at [imageResizerServiceUrl], as poster and thumbnail. */
fun FavoriteItem.toImageUrls(imageResizerServiceUrl: String): ImageUrls {
    val url = imageResizerServiceUrl.trimEnd('/') + "/" + image.trimStart('/')
    return ImageUrls(poster = url, thumbnail = "$url?w=320")
}

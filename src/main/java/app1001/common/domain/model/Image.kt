package app1001.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An asset image. urlTemplate holds "{transforms}" where the image resizer's transformations go;
 * url is the untransformed image.
 */
@Parcelize
@Serializable
data class Image(
    val type: Type,
    val urlTemplate: String = "",
    val url: String = "",
) : Parcelable, java.io.Serializable {
    enum class Type { Banner, Backdrop, BackdropClean, Poster }
}

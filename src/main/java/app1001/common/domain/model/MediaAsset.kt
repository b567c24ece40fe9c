package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** A catalogue item as lists and rails show it. */
interface MediaAsset {
    val id: String
    val title: String
}

/** The poster and thumbnail of an asset, through the image resizer. */
@Serializable
data class ImageUrls(val poster: String = "", val thumbnail: String = "") : java.io.Serializable

/** What kind of show a container is, from its external asset type. */
enum class ShowSubType {
    SHOW,
    SERIES,
    TV_SHOW,
    PROGRAM;

    companion object {
        fun getSubtype(type: String?): ShowSubType = entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: SHOW
    }
}

package content

import kotlinx.serialization.Serializable

/**
 * A catalogue search result as the content mapper reads it. Each field may come under either of
 * two names; paths are image paths on the image resizer.
 */
@Serializable
data class ContentReadyContinuation(
    val id: String,
    val type: String? = null,
    val contentType: String = "",
    val externalType: String? = null,
    val externalContentType: String? = null,
    val planId: Int? = null,
    val subscriptionPlanId: Int? = null,
    val releaseDate: String? = null,
    val overview: String? = null,
    val bannerPath: String? = null,
    val backdropPath: String? = null,
    val posterPath: String? = null,
)

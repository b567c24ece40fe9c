package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** A trailer. */
@Serializable
data class Trailer(
    override val id: String,
    override val title: String = "",
    val description: String = "",
    val posterUrl: String = "",
    val contentDurationInSeconds: Int = 0,
    val contentProgressInSeconds: Int = 0,
) : MediaAsset

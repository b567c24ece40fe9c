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
    /** The trailer's id at its source, and whether the user watched it. */
    override val externalId: String = "",
    val isWatched: Boolean = false,
) : MediaAsset

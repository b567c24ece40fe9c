package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** A season of a show. */
@Serializable
data class Season(
    override val id: String,
    override val title: String = "",
    val posterUrl: String = "",
    val seasonNumber: Int = 0,
    val tvShowId: String = "",
    val episodeCount: Int = 0,
) : MediaAsset

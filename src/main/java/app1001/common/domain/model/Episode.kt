package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** An episode of a show. */
@Serializable
data class Episode(
    override val id: String,
    override val title: String = "",
    val description: String = "",
    val posterUrl: String = "",
    val contentDurationInSeconds: Int = 0,
    val contentProgressInSeconds: Int = 0,
    val episodeNumber: Int = 0,
    val seasonNumber: Int = 0,
    val tvShowId: String = "",
    val tvShowName: String = "",
) : MediaAsset

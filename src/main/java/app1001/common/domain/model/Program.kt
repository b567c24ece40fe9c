package app1001.common.domain.model

import java.util.Date

/** A programme of a channel's guide, from startTime to endTime. */
data class Program(
    val id: String,
    val channelId: String,
    val title: String,
    val description: String = "",
    val startTime: Date,
    val endTime: Date,
    val images: List<Image> = emptyList(),
)

// Stand-in for the Bitmovin Player SDK's SourceOptions (com.bitmovin.player.api.source): the start offset
// in seconds and what it counts from.
package com.bitmovin.player.api.source

class SourceOptions(
    val startOffset: Double? = null,
    val startOffsetTimelineReference: TimelineReferencePoint? = null,
)

// Stand-in for the Bitmovin Player SDK's TimelineReferencePoint (com.bitmovin.player.api.source): what a
// live source's start offset counts from.
package com.bitmovin.player.api.source

enum class TimelineReferencePoint { Start, End }

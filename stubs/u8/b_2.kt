// Bitmovin Player SDK internal (stand-in): the timeline helpers; h gives the window of a source and d its
// HLS manifest, if it has one.
package u8

object b_2 {
    fun h(timeline: Timeline, sourceId: String?): Timeline.Window = timeline.windows.getValue(sourceId)

    fun d(timeline: Timeline, sourceId: String?): J2.HlsManifest? = timeline.windows[sourceId]?.d as? J2.HlsManifest
}

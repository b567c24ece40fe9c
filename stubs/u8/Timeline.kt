// Media3 (ExoPlayer) Timeline inside the Bitmovin Player SDK (stand-in): its windows by source id and
// b(uid), the index of a period (-1 when unknown). A window holds its manifest (d), whether it is a
// placeholder (k) and its first period's index (o).
package u8

class Timeline(val windows: Map<String?, Window>, private val periodUids: List<Any>) {
    class Window(val d: Any?, val k: Boolean, val o: Int)

    fun b(uid: Any): Int = periodUids.indexOf(uid)
}

/** What the player's current timeline is read from (e()). */
fun interface TimelineSource {
    fun e(): Timeline
}

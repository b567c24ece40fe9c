// Compose UI's velocity tracking (internal to the library) as the merged ActionLambda's drag end reads it: a tracker per
// axis keeping its last samples (time and position), and the pair of them with the last event's time.
package velocity

class AxisTracker {
    val samples = arrayOfNulls<Pair<Long, Float>>(20)
    var index = 0

    fun addSample(time: Long, position: Float) {
        samples[index] = time to position
        index = (index + 1) % samples.size
    }

    /** The velocity of the samples, in px per second, within [maximum] either way; 0 with fewer than two. */
    fun velocity(maximum: Float): Float {
        val kept = samples.filterNotNull().sortedBy { it.first }
        if (kept.size < 2) return 0f
        val time = (kept.last().first - kept.first().first).takeIf { it > 0 } ?: return 0f
        return ((kept.last().second - kept.first().second) * 1000f / time).coerceIn(-maximum, maximum)
    }
}

class Wrapper {
    val xTracker: Any? = AxisTracker()
    val yTracker: Any? = AxisTracker()
    var lastEventTime = 0L
}

// Compose foundation: what takes a drag's or a fling's delta along its axis.
package motion

fun interface DeltaReceiver {
    fun onDelta(delta: Float)
}

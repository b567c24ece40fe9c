// Compose animation's Transition internals as MultiActionLambda kinds 7 to 11 read them (the library keeps a
// transition's child transitions, its animations and a seekable state's records internal): a transition with its
// children and animations, which animates, the animations it runs, and a tracker of the records it keeps while it
// is active.
package animation

class TransitionNode(private val animation: suspend () -> Unit) {
    val children = ArrayList<TransitionNode>()
    val animations = ArrayList<TransitionAnimation>()

    suspend fun animate() = animation()
}

/** An animation a transition runs. */
class TransitionAnimation(val label: String)

/** An animation a transition keeps by its key until it is first read. */
class LazyAnimation(val key: Any?, val animation: Lazy<TransitionAnimation>)

class RecordTracker {
    val records = ArrayList<TrackedRecord>()
    val isActive = androidx.compose.runtime.mutableStateOf(false)
}

class TrackedRecord(val key: Any?)

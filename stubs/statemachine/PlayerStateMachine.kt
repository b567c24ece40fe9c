// Stand-in for the Bitmovin analytics collector's player state machine (an SDK no registry here serves): the
// state the player is in, each change with the position it happened at, and the start-up time.
package statemachine

object PlayerConstants {
    const val READY = "ready"
    const val STARTUP = "startup"
    const val PLAYING = "playing"
    const val PAUSE = "pause"
    const val BUFFERING = "buffering"
    const val ERROR = "error"
    const val AD = "ad"
    const val EXIT = "exit"
}

class PlayerStateMachine {
    var state: String = PlayerConstants.READY
        private set
    /** The states entered, each with the position in ms. */
    val transitions = mutableListOf<Pair<String, Long>>()
    var startupTime: Long = 0L

    fun transitionState(next: String, position: Long) {
        if (next == state) return
        state = next
        transitions += next to position
    }
}

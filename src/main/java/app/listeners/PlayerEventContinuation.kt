package app.listeners

/** A listener of the player's analytics events (positions and durations in seconds). */
interface PlayerEventContinuation {
    fun onPlay(position: Double)
    fun onReady()
    fun onDuration(duration: Double)
    fun onPause(position: Double)
    fun onPause2(position: Double)
    fun onFinished()
    fun onError()
}

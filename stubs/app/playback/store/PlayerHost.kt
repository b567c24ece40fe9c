// Bitmovin Player SDK internal (stand-in): the player's store. playbackState holds the playback's status (the
// device's while casting) and the active source's id; castState() the cast session's connection state and
// whether the player casts. Each value is a state over a StateFlow.
package app.playback.store

import kotlinx.coroutines.flow.MutableStateFlow

class StoreValue<T>(initial: T) {
    val state = MutableStateFlow(initial)
}

enum class PlaybackStatus { Idle, Playing, Paused, Finished }

class PlaybackState {
    val status = StoreValue(PlaybackStatus.Idle)
    val sourceId = StoreValue("")
}

class CastState {
    val sessionState = StoreValue(K9.a_2.Disconnected)
    val isCastActive = StoreValue(false)
}

class PlayerHost {
    val playbackState = PlaybackState()
    private val cast = CastState()

    fun castState(): CastState = cast
}

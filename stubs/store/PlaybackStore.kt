// Bitmovin Player SDK internal (stand-in): the player's store and its playback state; the position is a state over
// a StateFlow.
package store

import kotlinx.coroutines.flow.StateFlow

class PlaybackStore(val playbackState: PlaybackState)

class PlaybackState(val position: StateHolder<Double>)

class StateHolder<T>(val state: StateFlow<T>)

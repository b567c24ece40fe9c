// Bitmovin Player SDK internal (stand-in): the player's state store, its playback state and the states
// it keeps per source (e(type, sourceId)); each state is a slot over a StateFlow (a).
package E9

import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass

class StateSlot<T>(val a: StateFlow<T>)

/** c: the active source's id; f: the playback state. */
class PlaybackState(val c: StateSlot<String?>, val f: StateSlot<I9.c_2>)

interface PlayerStore {
    fun getPlaybackState(): PlaybackState
    fun e(type: KClass<*>, sourceId: String?): Any
}

// Bitmovin Player SDK (stand-in in stubs/com/bitmovin): its internal event emitter; O(event) emits an event,
// S(event) a source event.
package t8

import com.bitmovin.player.api.event.Event

interface c_2 {
    fun O(event: Event)
    fun S(event: Event)
}

// Bitmovin Player SDK internal (stand-in): the event that the playing period changed, from the previous
// period (if any) to the new one.
package E7

import com.bitmovin.player.api.event.Event

class P0_2(val previous: F7.e_2?, val new: F7.e_2) : Event()

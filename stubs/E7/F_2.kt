// Bitmovin Player SDK internal (stand-in): an event with no data, emitted by O9.I_2.
package E7

import com.bitmovin.player.api.event.Event

class F_2 : Event()

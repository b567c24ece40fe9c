// Join: E7.t0_2 is the Bitmovin Player SDK's player Error event (stand-in in stubs/com/bitmovin), made with
// an error code and its message.
package E7

import com.bitmovin.player.api.event.PlayerEvent

fun t0_2(code: B7.l_2, message: String): PlayerEvent.Error = PlayerEvent.Error(code.ordinal, message)

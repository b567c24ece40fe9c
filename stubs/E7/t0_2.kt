// Join: E7.t0_2 is the Bitmovin Player SDK's player Warning event (stand-in in stubs/com/bitmovin), made with
// a warning code and its message (its callers emit it as a warning: an ad dropped for cast, a Web UI call
// with no WebView, a cast session's error).
package E7

import com.bitmovin.player.api.event.PlayerEvent

fun t0_2(code: B7.l_2, message: String): PlayerEvent.Warning = PlayerEvent.Warning(code.ordinal, message)

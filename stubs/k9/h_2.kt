// Bitmovin Player SDK internal (stand-in): the IMA ad player. a() tells whether an ad is active, a is its
// ads manager, b the main-thread handler, h the player's event emitter and e(playing) sets whether it plays.
package k9

import android.os.Handler

class h_2(val a: Any?, val b: Handler, val h: t8.c_2) {
    var playing = false

    fun a(): Boolean = playing

    fun e(playing: Boolean) {
        this.playing = playing
    }
}

// Bitmovin Player SDK internal (stand-in): the ad player. o is the running ad (k(o) gives it while it is
// active), t whether it plays, m() drops it and c is the player's event emitter.
package c9

class m_2(val c: t8.c_2) {
    var o: Any? = null
    var t = false

    fun k(ad: Any?): Any? = ad

    fun m() {
        o = null
    }
}

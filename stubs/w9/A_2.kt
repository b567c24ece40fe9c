// Bitmovin Player SDK internal (stand-in): the live latency controller. a is the player's store, b its
// sources by id (d), c the seeker (a(offset, ...)), d the time-shift range (getMaxTimeShift), e the latency
// measure (getLatency) and h whether a live window has been handled.
package w9

class A_2(val a: E9.PlayerStore, val b: Sources, val c: Seeker, val d: TimeShift, val e: Latency) {
    var h = false

    fun interface Sources {
        fun d(sourceId: String?): Any?
    }

    fun interface Seeker {
        fun a(offset: Double, isTimeShift: Boolean, issuer: Any?)
    }

    fun interface TimeShift {
        fun getMaxTimeShift(): Double
    }

    fun interface Latency {
        fun getLatency(): Double?
    }
}

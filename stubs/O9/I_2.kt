// Bitmovin Player SDK internal (stand-in): a tracker that emits E7.F_2 on its emitter b while a() holds;
// b(tracker) refreshes it (the stand-in holds nothing to refresh).
package O9

abstract class I_2(val b: t8.c_2) {
    abstract fun a(): Boolean

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun b(tracker: I_2) = Unit
    }
}

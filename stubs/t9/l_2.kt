// Bitmovin Player SDK internal (stand-in): a holder of the action b, run by a().
package t9

class l_2(val b: Action) {
    fun interface Action {
        fun a()
    }
}

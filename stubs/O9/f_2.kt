// Bitmovin Player SDK internal (stand-in): the time-changed reporter. a is the player's store, b its event
// emitter, d the least step between reports and e the last reported time.
package O9

class f_2(val a: E9.PlayerStore, val b: t8.c_2, val d: Double, var e: Double)

// Bitmovin Player SDK internal (stand-in): a source's playback-time state; c holds its time window.
package E9

class o0_2(val c: StateSlot<O9.i_2?>)

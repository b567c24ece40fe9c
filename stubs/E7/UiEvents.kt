// Bitmovin Player SDK events (stand-in in com/bitmovin/player): a_2 is the base of every event; the player UI's
// cast events: w_2 a cast session started on the device b, z_2 waiting for the device b, b0_2 the UI is to be
// refreshed; f_2 an ad break started, with its config b.
package E7

typealias a_2 = com.bitmovin.player.api.event.Event

class w_2(val b: String?) : com.bitmovin.player.api.event.Event()

class z_2(val b: F7.b_2) : com.bitmovin.player.api.event.Event()

class b0_2 : com.bitmovin.player.api.event.Event()

class f_2(val b: a9.AdBreakConfig?) : com.bitmovin.player.api.event.Event()

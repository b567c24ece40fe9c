// Bitmovin Player SDK internal (stand-in): the DASH period tracker of source a. d gives the player's
// timeline, c is the event emitter and e the period last reported.
package r9

class m_2(val a: String?, val c: t8.c_2, val d: u8.TimelineSource) {
    var e: z_2? = null
}

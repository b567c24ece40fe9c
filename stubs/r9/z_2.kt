// Bitmovin Player SDK internal (stand-in): the tracked period, its media period (a) and id (b).
package r9

data class z_2(val a: N8.a_2, val b: String)

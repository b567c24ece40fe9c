// Bitmovin Player SDK internal (stand-in): the playback state; a is the state in which time reports and
// the live start offset apply.
package I9

enum class c_2 { a }

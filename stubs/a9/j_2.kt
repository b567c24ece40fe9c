// Bitmovin Player SDK internal (stand-in): an ad by id, with its duration in seconds (if known) and source.
package a9

data class j_2(val id: String, val duration: Double?, val source: X7.j_2)

// Bitmovin Player SDK internal (stand-in): the playback time source, whose current time a live seek is counted from.
package content

fun interface ContentLoadContinuation {
    fun currentTime(): Double
}

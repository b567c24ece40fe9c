// Bitmovin Player UI internal (stand-in): the callback told whether an ad plays.
package A8

fun interface c_2 {
    fun invoke(adPlaying: Boolean)
}

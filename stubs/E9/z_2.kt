// Bitmovin Player SDK internal (stand-in): a callback handed a string value.
package E9

fun interface z_2 {
    fun invoke(value: String)
}

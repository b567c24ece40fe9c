// Bitmovin Player SDK internal (stand-in): an ad break's config: its ads, position ("pre", "post" or an
// offset in seconds), duration in seconds, whether it plays once, whether seeking past it is restricted,
// and its type.
package a9

data class g_2(
    val ads: List<j_2>,
    val position: String,
    val duration: Double?,
    val playOnce: Boolean,
    val jumpRestricted: Boolean,
    val type: a_2,
)

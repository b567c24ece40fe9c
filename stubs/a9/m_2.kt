// Bitmovin Player SDK internals (stand-in): an ad break's config (its ads, c), an ad with its preload
// setting (c; a is whether it preloads).
package a9

class AdBreakConfig(private val ads: List<Any>) {
    fun c(): List<Any> = ads
}

class m_2(private val preload: Preload) {
    fun c(): Preload = preload

    class Preload(val a: Boolean)
}

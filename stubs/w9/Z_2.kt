// Bitmovin Player SDK internal (stand-in): a live source. H() gives its live config, whose a is the target
// latency in seconds; c.n holds its source options.
package w9

import com.bitmovin.player.api.source.SourceOptions

class Z_2(private val live: LiveConfig, val c: Config) {
    class LiveConfig(val a: Double?)
    class Config(val n: SourceOptions)

    fun H(): LiveConfig = live
}

// Bitmovin Player SDK (stand-in in com/bitmovin/player): Source.create (c).
package m0

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig

object h_2 {
    @JvmStatic
    fun c(config: SourceConfig): Source = Source.create(config)
}

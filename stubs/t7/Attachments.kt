// Bitmovin Player SDK internals (stand-in): what is attached to a player or a source: the analytics
// collector of a player (b), a source's analytics metadata (c).
package t7

import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source

class b_2(val player: Player, val collector: n3.b_2)

class c_2(val source: Source, val metadata: SourceMetadata, val id: String)

// Stand-in for the Bitmovin Player SDK's Source (com.bitmovin.player.api.source): a source made from its config.
package com.bitmovin.player.api.source

class Source(val config: SourceConfig) {
    companion object {
        fun create(config: SourceConfig): Source = Source(config)
    }
}

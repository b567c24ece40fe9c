// Stand-in for the Bitmovin Player SDK's Source (com.bitmovin.player.api.source): a source made from its config,
// with what is attached to it (a, e.g. its analytics metadata) and its id (d).
package com.bitmovin.player.api.source

class Source(val config: SourceConfig) {
    val a = com.bitmovin.player.api.Attachments()
    val d: String = java.util.UUID.randomUUID().toString()

    companion object {
        fun create(config: SourceConfig): Source = Source(config)
    }
}

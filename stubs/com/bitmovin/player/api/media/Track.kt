// Stand-in for the Bitmovin Player SDK's Track (com.bitmovin.player.api.media): what audio and subtitle tracks share.
package com.bitmovin.player.api.media

interface Track {
    val id: String
    val label: String?
}

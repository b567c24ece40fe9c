// Bitmovin Player SDK internal (stand-in): what is to be loaded on the cast device, the player's sources.
package app.playback.request

import app.playback.player.SourceHolder

class CastRequest(val sources: List<SourceHolder>)

// Stand-in for the Bitmovin Player SDK's PlayerConfig (com.bitmovin.player.api): the player's licence key. The key
// stays the app's placeholder; the stand-in reads it for nothing.
package com.bitmovin.player.api

data class PlayerConfig(val key: String? = null)

// Stand-in for the Bitmovin Player SDK's PlayerConfig (com.bitmovin.player.api): the player's licence key, its
// style and its network configuration (which may change each request the player sends). The key stays the app's
// placeholder; the stand-in reads it for nothing.
package com.bitmovin.player.api

import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.ui.StyleConfig

data class PlayerConfig(
    var key: String? = null,
    var styleConfig: StyleConfig = StyleConfig(),
    var networkConfig: NetworkConfig = NetworkConfig(),
)

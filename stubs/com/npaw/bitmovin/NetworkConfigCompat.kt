// Stand-in for the NPAW Bitmovin plug-in's NetworkConfigCompat (part of the plug-in no registry here serves): a
// player network configuration with nothing set.
package com.npaw.bitmovin

import com.bitmovin.player.api.network.NetworkConfig

object NetworkConfigCompat {
    fun newNetworkConfig(): NetworkConfig = NetworkConfig()
}

// Stand-in for the Bitmovin Player SDK's StyleConfig (com.bitmovin.player.api.ui): whether the SDK's own UI shows.
package com.bitmovin.player.api.ui

data class StyleConfig(var isUiEnabled: Boolean = true)

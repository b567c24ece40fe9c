// Stand-in for the Bitmovin Player SDK's VastAdData (com.bitmovin.player.api.advertising.vast).
package com.bitmovin.player.api.advertising.vast

import com.bitmovin.player.api.advertising.AdData

class VastAdData(val adTitle: String?) : AdData

package playback

import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus

object PlaybackChecks {
    /** An asset plays unless it is a live event still to come. */
    @JvmStatic
    fun isPlayable(asset: Asset): Boolean = asset.liveStatus != LiveStatus.LIVE_DISABLE
}

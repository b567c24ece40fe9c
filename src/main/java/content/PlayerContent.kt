package content

import app1001.common.domain.model.Asset
import app1001.common.domain.model.AssetType
import app1001.common.domain.model.MediaAsset

/** The kind of asset the player plays, as the ad tag names it. */
fun contentTypeOf(asset: MediaAsset): AssetType? = (asset as? Asset)?.assetType

/** Whether the asset is live content (on air or coming). */
fun isLiveContent(asset: MediaAsset?): Boolean = (asset as? Asset).isLive()

package assets

import app1001.common.domain.model.Asset
import app1001.ui.content.isLiveEvent

/** Whether the asset is a live event, under the name the play routing calls. */
fun isLiveAsset(asset: Asset): Boolean = isLiveEvent(asset)

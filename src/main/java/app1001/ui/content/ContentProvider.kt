package app1001.ui.content

import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * The name of the partner whose content this is, or "" for free content and the app's own content.
 */
fun contentProviderName(asset: Asset, premiumContentType: PremiumContentType): String =
    if (premiumContentType.packageType == 0) "" else asset.contentProvider

/**
 * Whether the asset is a live event, which is watched live rather than resumed.
 */
fun isLiveEvent(asset: Asset): Boolean = asset.liveStatus != LiveStatus.NONE

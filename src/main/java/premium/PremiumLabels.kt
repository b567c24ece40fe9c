package premium

import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType

/** The label of the package an asset needs: none for free content, else the package's name. */
fun premiumLabel(asset: MediaAsset, type: PremiumContentType?): String = when {
    type == null || type.isFree -> ""
    type.isWide -> "PREMIUM+"
    else -> "PREMIUM"
}

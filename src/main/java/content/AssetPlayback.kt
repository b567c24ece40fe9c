package content

import app1001.common.domain.model.Asset
import app1001.common.domain.model.AssetType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie

/** The asset's length in seconds, where it has one. */
fun Asset.contentDuration(): Double? = when (this) {
    is Movie -> duration.toDouble()
    is Episode -> duration.toDouble()
    else -> null
}

fun Asset.contentType(): AssetType = assetType

/** Whether the asset is a live one (live now or coming). */
fun Asset?.isLive(): Boolean = this != null && liveStatus != LiveStatus.NONE

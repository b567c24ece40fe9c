package app.middleware.model

import app1001.common.domain.model.Asset

/** Assets the middleware sent for a user, and whether it may have more than it sent. */
data class AssetsResult(val assets: List<Asset>, val haveMoreAssets: Boolean)

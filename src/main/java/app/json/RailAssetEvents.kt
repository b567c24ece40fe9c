@file:JvmMultifileClass
@file:JvmName("UiHelpers")

package app.json

import app.ui.compose.RailItemClickEvent
import app.util.EventTracker
import app1001.common.domain.model.Asset

// Moved from UiHelpers.kt, whose other parts are not built yet (README).
fun postRailAssetEvent(railTitle: String, asset: Asset) {
    val assetId = asset.id
    val assetTitle = asset.title
    val logger = AppEventLogger.eventSink()
    // ActionLambda(railTitle, 7, assetId, assetTitle) once the merged ActionLambda builds.
    val event = RailItemClickEvent(railTitle, assetId, assetTitle)
    (logger as EventTracker).track(event)
}

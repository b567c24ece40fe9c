/*
 * Fills an EventBuilder with an action.share event that carries the share level from trackingInfo
 * and the asset's id; every variant produces the same event.
 */
package app1001.ui.screen

import analytics.EventBuilder
import analytics.TrackingInfo
import app1001.common.domain.model.MediaAsset

class ShareTrackingLambda(
    val trackingInfo: TrackingInfo,
    val id: MediaAsset,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val event = p1 as EventBuilder
                event.name = "action.share"
                event.put("shareLevel", trackingInfo.level)
                // The field named id holds the whole MediaAsset, and its own id property supplies
                // contentId.
                event.put("contentId", id.id)
                Unit
            }

            else -> {
                val event = p1 as EventBuilder
                event.name = "action.share"
                event.put("shareLevel", trackingInfo.level)
                event.put("contentId", id.id)
                Unit
            }
        }
    }
}

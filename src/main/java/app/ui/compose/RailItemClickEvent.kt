package app.ui.compose

import analytics.EventBuilder

/**
 * Kind 7 of the merged ActionLambda, which is not built yet (README): the analytics event of a
 * click on a rail's item. It goes when ActionLambda compiles; postRailAssetEvent then builds
 * ActionLambda(railTitle, 7, assetId, assetTitle) again.
 */
class RailItemClickEvent(
    private val railTitle: String,
    private val assetId: String,
    private val assetTitle: String,
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        event.name = "action.click.item"
        event.put("componentTitle", railTitle)
        event.put("contentId", assetId)
        event.put("title", assetTitle)
    }
}

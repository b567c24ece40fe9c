/*
 * Fills an analytics EventBuilder for a content discovery click: variant 0 names the event
 * content_partner_clicked with content_provider, and any other variant names it content_clicked
 * with carousel_specific_partner, each keyed to the discovery's name.
 */
package app.navigation

import analytics.EventBuilder
import app1001.common.domain.model.ContentDiscovery

class ContentPartnerClickTracker(
    private val discovery: ContentDiscovery,
    private val variant: Int,
) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        when (variant) {
            0 -> {
                builder.name = "content_partner_clicked"
                builder.put("content_provider", discovery.name)
            }
            else -> {
                builder.name = "content_clicked"
                builder.put("carousel_specific_partner", discovery.name)
            }
        }
    }
}

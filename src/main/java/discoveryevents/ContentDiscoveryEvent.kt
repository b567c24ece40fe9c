package discoveryevents

import analytics.EventBuilder
import app1001.common.domain.model.ContentDiscovery

/** A content discovery card's analytics event: kind 1 is its tap, with the page it opens. */
class ContentDiscoveryEvent(private val discovery: ContentDiscovery, private val kind: Int) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        event.name = if (kind == 1) "content_discovery_clicked" else "content_discovery_viewed"
        event.put("page_id", discovery.pageId)
    }
}

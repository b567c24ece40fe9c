package app.player.ui2

import analytics.EventBuilder

/**
 * The analytics event ActionAdapter's kind 7 tracks after its action has refreshed the content.
 * The event's name is ours; no file names it.
 */
class ContentRefreshEvent private constructor() : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        event.name = "content_refresh"
    }

    companion object {
        @JvmField
        val INSTANCE = ContentRefreshEvent()
    }
}

/*
 * Thin wrappers over Android media routing and predictive back APIs, so callers can reach route
 * info, the system output switcher, route listing preferences and back-gesture values through one
 * object. Each method forwards to a single platform call or property and holds no state.
 */
package app.media.routing

import android.media.MediaRoute2Info
import android.media.MediaRouter2
import android.media.RouteListingPreference
import android.window.BackEvent

object MediaRouteHelper {
    fun routeType(info: MediaRoute2Info): Int = info.type

    /**
     * Returns the platform's boolean result for the request to show the system output switcher.
     */
    fun showOutputSwitcher(router: MediaRouter2): Boolean = router.showSystemOutputSwitcher()

    fun applyListingPreference(router: MediaRouter2, preference: RouteListingPreference) {
        router.setRouteListingPreference(preference)
    }

    /**
     * Each configured item becomes one entry, in config order, with its route id and selection
     * behaviour. Flags and subtext are 0, the custom message and linked component are null, and
     * only useSystemOrdering comes from the config.
     */
    fun buildRouteListingPreference(config: ListingConfig): RouteListingPreference =
        RouteListingPreference.Builder()
            .setItems(
                config.items.map { item ->
                    RouteListingPreference.Item.Builder(item.routeId)
                        .setFlags(0)
                        .setSubText(0)
                        .setCustomSubtextMessage(null)
                        .setSelectionBehavior(item.selectionBehavior)
                        .build()
                },
            )
            .setLinkedItemComponentName(null)
            .setUseSystemOrdering(config.useSystemOrdering)
            .build()

    fun deduplicationIds(info: MediaRoute2Info): Set<String> = info.deduplicationIds

    /**
     * Gesture progress as reported by BackEvent, from 0 to 1.
     */
    fun backEventProgress(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge

    /**
     * Touch coordinates are returned as the platform reports them, without conversion.
     */
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY
}

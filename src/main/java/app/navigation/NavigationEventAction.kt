/*
 * Sends fixed analytics events to a PlayerEventHandler when invoked, picking them by variant:
 * variants 0 to 3 send one event each, 4 and 5 send a pair, and any other variant sends
 * AnalyticsEventH.
 */
package app.navigation

import app.main.actions.AnalyticsEventA
import app.main.actions.AnalyticsEventB
import app.main.actions.AnalyticsEventC
import app.main.actions.AnalyticsEventD
import app.main.actions.AnalyticsEventE
import app.main.actions.AnalyticsEventF
import app.main.actions.AnalyticsEventG
import app.main.actions.AnalyticsEventH
import player.PlayerEventHandler

class NavigationEventAction(
    private val callback: PlayerEventHandler,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> callback.invoke(AnalyticsEventA)
            1 -> callback.invoke(AnalyticsEventB)
            2 -> callback.invoke(AnalyticsEventC)
            3 -> callback.invoke(AnalyticsEventD)
            // Both events go out in this order on each call, AnalyticsEventA first; variant 5
            // likewise sends F before G.
            4 -> {
                callback.invoke(AnalyticsEventA)
                callback.invoke(AnalyticsEventE)
            }
            5 -> {
                callback.invoke(AnalyticsEventF)
                callback.invoke(AnalyticsEventG)
            }
            else -> callback.invoke(AnalyticsEventH)
        }
    }
}

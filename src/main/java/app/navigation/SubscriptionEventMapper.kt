/*
 * Turns one untyped value into a PlayerEventHandler event, decoding it by variant. The twelve
 * values 0 to 11 fall into three groups by their remainder on division by three, and any other
 * value logs a menu click.
 */
package app.navigation

import app.main.actions.HandleContentProviderClick
import app.main.actions.HandleRestrictedContent
import app.main.actions.LogMenuClickedEvent
import app.main.actions.ProceedToLoginFlow
import app1001.common.domain.model.Asset
import app1001.common.domain.model.isp.ContentProviderMetadata
// The menu item a click is logged for (LogMenuClickedEvent's), not the subscription content.ContentDetails names.
import app.main.state.ContentDetails
import player.PlayerEventHandler

class SubscriptionEventMapper(
    private val eventCallback: PlayerEventHandler,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (variant) {
            // Example: variant 7 lands in the 1, 4, 7, 10 group, so the value must be a Boolean
            // and becomes ProceedToLoginFlow; 12 or -1 reach the else branch.
            0, 3, 6, 9 -> {
                val contentProviderMetadata = any as ContentProviderMetadata
                eventCallback.invoke(HandleContentProviderClick(contentProviderMetadata))
            }
            1, 4, 7, 10 -> {
                val boolean = any as Boolean
                eventCallback.invoke(ProceedToLoginFlow(boolean))
            }
            2, 5, 8, 11 -> {
                val asset = any as Asset
                eventCallback.invoke(HandleRestrictedContent(asset.premiumContentType))
            }
            else -> {
                val contentDetails = any as app.main.state.ContentDetails
                eventCallback.invoke(LogMenuClickedEvent(contentDetails))
            }
        }
    }
}

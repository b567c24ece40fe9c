package app1001.ui.screen

import analytics.EventBuilder

/**
 * The analytics event of a deep link that names a user, chosen by kind: 15 the switch dialog shown
 * for a user already logged in elsewhere, 16 the same for a link opened while logged in as another
 * user, 17 switch confirmed, 18 switch dismissed.
 */
class UserIdEventParams(
    private val userId: String,
    private val kind: Int,
) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        builder.name = when (kind) {
            15 -> "deeplink_switch_account_shown"
            16 -> "deeplink_different_account_shown"
            17 -> "deeplink_switch_account_confirmed"
            18 -> "deeplink_switch_account_dismissed"
            else -> return
        }
        builder.put("User_ID", userId)
    }
}

/*
 * Pairs a message Int with a SubscriptionErrorType for a popup.
 */
package app.account.dialog

data class PopupMessage(
    val message: Int,
    val type: SubscriptionErrorType
)

/*
 * Flow event that starts subscription, with a voucher-flow flag and an asset id.
 */
package app.main.actions

data class SubscriptionFlow(val isVoucherFlow: Boolean, val assetId: String) : FlowEvent

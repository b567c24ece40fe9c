/*
 * Flow event carrying an asset id and a return-to-content-details flag.
 */
package app.main.actions

data class LoginFlow(val assetId: String, val backToContentDetails: Boolean) : FlowEvent

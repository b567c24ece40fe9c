/*
 * UI event confirming the login dialog, carrying an asset id and a return flag.
 */
package app.main.actions

data class OnConfirmProceedToLoginDialog(val assetId: String, val backToContentDetails: Boolean) :
    UiEvent

/*
 * UI event carrying the consent code for consented content.
 */
package app.main.actions

data class OnStartWatchingConsentedContent(val consentCode:String): UiEvent

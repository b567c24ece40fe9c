/*
 * A UiEvent carrying the user id taken from a deep link.
 */
package app.main.actions

data class CheckDifferentAccountFromDeepLink(
    val deepLinkUserId: String,
) : UiEvent

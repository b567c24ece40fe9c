/*
 * Carries the selected content details as an account register continuation.
 */
package app.main.actions

import app.main.state.ContentDetails

data class LogMenuClickedEvent(
    val item: ContentDetails
) : AccountRegisterContinuation

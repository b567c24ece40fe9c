package app.di

import app.main.actions.ActivateOsnClicked
import app.main.actions.ActivateTodClicked
import app.main.actions.OnTelecomsOtpCodeChanged
import app.main.actions.UiEvent
import app.player.PlayerEventHandler2

/**
 * One-argument callback of the main shell's sheets and dialogs: kind picks the event that wraps
 * the value before it is sent to the view model. The casts are unchecked, so a value of the wrong
 * type throws. Kind 3 (the rating) has no event the view model handles yet and sends nothing.
 */
class ViewModelCallback(
    private val onEvent: PlayerEventHandler2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> onEvent(OnTelecomsOtpCodeChanged(value as String))
            4 -> onEvent(UiEvent.StartWatchingLaLiga(value as String))
            5 -> onEvent(UiEvent.CloseLaLigaPopup(value as Boolean))
            6 -> onEvent(ActivateOsnClicked(value as Boolean))
            7 -> onEvent(ActivateTodClicked(value as Boolean))
            else -> Unit
        }
    }
}

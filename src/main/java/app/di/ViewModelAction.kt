package app.di

import app.main.actions.OnLaligaPromotionEvent
import app.main.actions.OnShowSubscriptionInfoModal
import app.main.actions.ProceedToLoginFlow
import app.main.actions.StartSubscriptionFlow
import app.main.actions.ToggleLoginDialog
import app.main.actions.ToggleSafeModeWarningDialog
import app.main.actions.UiEvent
import app.player.PlayerEventHandler2
import app1001.analytics.Analytics

/**
 * No-argument callback of the main shell's sheets and dialogs: kind picks the event that is sent
 * to the view model through onEvent. Kind 11 (the rating) has no event the view model handles yet
 * and sends nothing.
 */
class ViewModelAction(
    private val onEvent: PlayerEventHandler2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(UiEvent.CloseTelecomActivation)
            // Resending the code submits the same phone number again.
            1, 2 -> onEvent(UiEvent.SubmitTelecomPhone)
            3 -> onEvent(UiEvent.VerifyTelecomCode)
            4 -> onEvent(UiEvent.ChangeTelecomNumber)
            5 -> onEvent(ToggleLoginDialog())
            6 -> onEvent(UiEvent.DismissSwitchUser)
            7 -> onEvent(UiEvent.ConfirmSwitchUser)
            8, 9, 10 -> onEvent(UiEvent.ClearRestriction)
            12, 13 -> onEvent(ToggleSafeModeWarningDialog())
            14, 18 -> onEvent(UiEvent.GracePeriodAction)
            15 -> onEvent(UiEvent.RenewIsp)
            16 -> onEvent(ProceedToLoginFlow(false))
            17 -> {
                // The event is logged before the flow starts, whatever the view model does with it.
                Analytics.tracker().logEvent("Redeem_voucher_ISP_clicked")
                onEvent(StartSubscriptionFlow(true))
            }
            19 -> onEvent(OnLaligaPromotionEvent(false))
            20 -> onEvent(OnLaligaPromotionEvent(true))
            21 -> onEvent(StartSubscriptionFlow(true))
            22 -> onEvent(OnShowSubscriptionInfoModal(false))
            23 -> onEvent(UiEvent.CloseOsnSheet)
            24, 26 -> onEvent(OnShowSubscriptionInfoModal(true))
            25 -> onEvent(UiEvent.CloseTodSheet)
            else -> Unit
        }
    }
}

package app.main.actions

/*
 * The main shell's callbacks (app.di ActionForwarder and EventForwarder) name the view model's
 * events as below. Each name is the event the sheet or dialog at that callback's place sends.
 */

// The telecom activation sheet: close, submit the number, resend the code, verify it, change the number.
val DismissAppError: UiEvent = UiEvent.CloseTelecomActivation
val DismissDialog: UiEvent = UiEvent.SubmitTelecomPhone
val DismissConsent: UiEvent = UiEvent.ResendTelecomCode
val DismissRating: UiEvent = UiEvent.VerifyTelecomCode
val RetryLogin: UiEvent = UiEvent.ChangeTelecomNumber

// The switch-user notice: dismiss and confirm.
val OpenSearch: UiEvent = UiEvent.DismissSwitchUser
val CloseSearch: UiEvent = UiEvent.ConfirmSwitchUser

// The restriction dialogs all clear the restriction.
val ReloadContent: UiEvent = UiEvent.ClearRestriction

// The grace-period sheet's dismiss and later.
val OpenSubscriptionSelection: UiEvent = UiEvent.GracePeriodAction
val BackToLogin: UiEvent = UiEvent.GracePeriodAction

val LoginRequested: UiEvent = ProceedToLoginFlow(false)
val OpenSubscriptionInfo: UiEvent = OnShowSubscriptionInfoModal(true)

/** The rating dialog's dismiss: ask me later. */
data object ClearSearchHistory : UiEvent

/** Clears the cast error state; the view model keeps no cast state yet. */
data object ResetCastState : UiEvent

typealias TelecomsOtpCodeChanged = OnTelecomsOtpCodeChanged
typealias StartWatchingConsentedContent = OnStartWatchingConsentedContent
typealias ToggleSafeMode = UiEvent.CloseLaLigaPopup

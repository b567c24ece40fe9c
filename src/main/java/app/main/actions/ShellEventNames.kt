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

// The partner content sheets: dismissing either (or the activation error's banner) resets the partner
// activation; cancel closes the first partner's activation or cancels the second's.
val LoginRequested: UiEvent = UiEvent.ResetIspActivation
val OpenSubscriptionInfo: UiEvent = UiEvent.CloseOsnActivation

/** The rating dialog's dismiss: ask me later. */
data object ClearSearchHistory : UiEvent

val ResetCastState: UiEvent = UiEvent.CancelTodActivation

typealias TelecomsOtpCodeChanged = OnTelecomsOtpCodeChanged
typealias StartWatchingConsentedContent = OnStartWatchingConsentedContent
typealias ToggleSafeMode = UiEvent.CloseLaLigaPopup

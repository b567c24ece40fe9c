package app.main.actions

import android.app.Application
import app1001.ui.mode.ScreenMode

/**
 * What the main shell's screens tell MainViewModel. The events that have their own files stand
 * here under the names the view model handles them by.
 */
interface UiEvent {
    typealias ActivateOsn = ActivateOsnClicked
    typealias ActivateTod = ActivateTodClicked
    typealias CheckAppVersion = CheckForceUpdate
    typealias ProceedToLogin = ProceedToLoginFlow
    typealias ProceedToLoginWith = OnConfirmProceedToLoginDialog
    typealias DismissLoginDialog = ToggleLoginDialog
    typealias DismissSafeModeRestriction = ToggleSafeModeWarningDialog
    typealias ShowSubscriptionInfo = OnShowSubscriptionInfoModal
    typealias DeepLinkUser = CheckDifferentAccountFromDeepLink
    typealias OpenContentProvider = HandleContentProviderClick
    typealias RestrictionChanged = HandleRestrictedContent
    typealias TrackScreen = LogMenuClickedEvent
    typealias StartWatchingLaLiga = OnStartWatchingConsentedContent
    typealias TelecomPhoneChanged = OnTelecomsOtpCodeChanged
    typealias MediaClicked = CheckSubscriptionStatusAndNavigate

    // Loads the asset with id value and plays it, or its trailer when extra is set.
    data class LoadContent(val value: String, val extra: Boolean) : UiEvent

    data class ScreenModeChanged(val mode: ScreenMode) : UiEvent

    data class AppStarted(val application: Application) : UiEvent

    // action names what the user chose in the dialog.
    data class DialogAction(val action: String) : UiEvent

    data class FullScreenChanged(val isFullScreen: Boolean) : UiEvent

    data class OpenHome(val refresh: Boolean) : UiEvent

    data class ContentProviderEvent(val providerName: String) : UiEvent

    data class CloseLaLigaPopup(val declined: Boolean) : UiEvent

    data class NavigationEvent(val effect: UiEffect) : UiEvent

    data object RetryConnection : UiEvent

    data object ResetIspActivation : UiEvent

    data object CloseOsnActivation : UiEvent

    data object CancelTodActivation : UiEvent

    data object ClearRestriction : UiEvent

    data object SyncUserState : UiEvent

    data object SyncProfile : UiEvent

    data object SyncAccount : UiEvent

    data object FamilyModeEnabled : UiEvent

    data object SupercellExitClicked : UiEvent

    data object GoToSupercellApp : UiEvent

    data object CheckIspSubscription : UiEvent

    data object DismissIspSubscription : UiEvent

    data object ClaimIspSubscription : UiEvent

    // The ISP's offer is put off: the claim sheet hides until the next start.
    data object RemindIspLater : UiEvent

    data object SubmitTelecomPhone : UiEvent

    data object ResendTelecomCode : UiEvent

    data object VerifyTelecomCode : UiEvent

    data object ChangeTelecomNumber : UiEvent

    data object CloseTelecomActivation : UiEvent

    data object ExitFamilyMode : UiEvent

    data object ConfirmFamilyMode : UiEvent

    data object DialogConfirmed : UiEvent

    data object DialogDismissed : UiEvent

    data object CloseTodSheet : UiEvent

    data object CloseOsnSheet : UiEvent

    data object RefreshSafeMode : UiEvent

    data object SafeModeChecked : UiEvent

    data object RenewIsp : UiEvent

    data object GracePeriodAction : UiEvent

    data object SearchStarted : UiEvent

    data object OnboardingFinished : UiEvent

    data object SplashFinished : UiEvent

    data object DismissSwitchUser : UiEvent

    data object ConfirmSwitchUser : UiEvent

    data object CheckDeepLinkUser : UiEvent

    data object AppDestroyed : UiEvent

    // Sign out, once the settings' sign-out is confirmed.
    data object Logout : UiEvent
}

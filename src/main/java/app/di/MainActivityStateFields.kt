/*
 * Renames fields of the main activity state, the ISP activation state and the safe-mode activation
 * state. Each getter reads the current field on every access, so nothing is cached.
 * DictionarySection reads the untyped dictionary level by level. A missing key or a value of the
 * wrong type gives an empty section or an empty list instead of an exception.
 */
package app.di

import app.main.actions.MainActivityState
import app1001.common.domain.model.isp.ISPActivationState
import app1001.common.domain.model.safeMode.SafeModeActivationState

// The names the splash content host reads the main shell's states by, joined to their fields.

internal val MainActivityState.showCustomEnv: Boolean get() = hasCustomEnv

internal val MainActivityState.isReady: Boolean get() = isSplashCompleteWithDelay

internal val MainActivityState.showConfirmDialog: Boolean get() = showProceedToLoginDialog

internal val MainActivityState.showNoticeDialog: Boolean get() = showSwitchUserDialog

/**
 * The whole dictionary is returned, not a copy or a single section.
 */
internal val MainActivityState.updateState: Map<String, Any> get() = mikaDictionary

internal val MainActivityState.gracePeriodMessage: String get() = ispName

internal val MainActivityState.gracePeriodText: String get() = expiredTime

internal val MainActivityState.showConsentDialog: Boolean get() = showConsentUserDialog

internal val MainActivityState.consentMessage: String get() = contentProvider

internal val MainActivityState.consentUserResponse get() = userConsentStatus

internal val MainActivityState.promptEnabled: Boolean get() = showLaligaPromotionDialog

internal val MainActivityState.promptDismissed: Boolean get() = startWithOnboardingFlow

internal val MainActivityState.showIspList: Boolean get() = showSubscriptionInfoModal

/** The dictionary's "account" section; its subscription section holds ispNamesList. */
internal val MainActivityState.account: DictionarySection get() = DictionarySection(mikaDictionary["account"])

/** A section of the Mika dictionary, read by key. */
internal class DictionarySection(private val values: Any?) {
    // A missing or non-map section becomes a section over null, so chained reads such as
    // account.subscription.ispNamesList never throw.
    val subscription: DictionarySection get() = DictionarySection((values as? Map<*, *>)?.get("subscription"))

    // For example, ["a", 1, null] reads as "a", "1" and "null". An absent key, or a value that is
    // not a list, gives an empty list.
    val ispNamesList: List<String>
        get() = ((values as? Map<*, *>)?.get("ispNamesList") as? List<*>).orEmpty().map { it.toString() }
}

internal val ISPActivationState.isActivationError: Boolean get() = isError

internal val ISPActivationState.isActivationButtonLoading: Boolean get() = isLoading

internal val SafeModeActivationState.showSafeModeWarningDialog: Boolean get() = showRestrictionDialog

package app.main.actions

import app1001.analytics.Analytics
import app1001.common.domain.model.Media
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.mediaOf
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The coroutines MainViewModel launches, under the names it gives them. Each takes the continuation
// slot of its compiled form, which is always null. Most hand on to the first-commit action that
// does the work; the others do what no first-commit file holds.

// The telecom activation: send, verify, change the number, the end and the resend countdown.
class TelecomPhoneSubmitTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.telecomsActivationState.update { it.copy(completeTelecomsOtpRequestInProgress = true, isError = false) }
        viewModel.sendTelecomOtpJob()
    }
}

class TelecomCodeVerifyTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = VerifyTelecomOtpJob(viewModel)()
}

/** Opens the telecom's sheet again at its offer, for another phone number. */
class TelecomRestartTask(
    private val viewModel: MainViewModel,
    private val telecomName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.telecomsActivationState.update { it.copy(isEnabled = true, telecom = telecomName) }
    }
}

/** The activation succeeded and the user closed the sheet: the subscriptions load again. */
class TelecomCompletionTask(
    private val viewModel: MainViewModel,
    private val telecomName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("telecom %s activated", telecomName)
        viewModel.subscriptionRefresh()
    }
}

class TelecomsCountdownTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.telecomActivationCountdown(scope)
}

// The partners: OSN and TOD content, the ISP's claim, renewal and grace period, La Liga's consent.
class OsnActivationTask(
    private val viewModel: MainViewModel,
    private val isChecked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetIspActivationPendingAction(viewModel, isChecked)()
}

class TodActivationTask(
    private val viewModel: MainViewModel,
    private val isChecked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ispActivationState.update { it.copy(isLoading = true, isError = false) }
        viewModel.activateTodContent(isChecked)
    }
}

/** Looks for the user's ISP and its offer again. */
class IspSubscriptionCheckTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.ispResponseHandler()
}

/**
 * Claims the ISP's package for the ISP user found. A granted claim hides the sheet and loads the
 * subscriptions again; a refused one shows the backend's reason.
 */
class IspClaimTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.ispSubscriptionState.value
        viewModel.ispEligibilityUseCase.claim(state.username, state.ispName)
            .onSuccess {
                viewModel.ispSubscriptionState.update {
                    it.copy(showIspSubscriptionSheet = false, isError = false, errorMessage = "", eligibilityStatus = "CLAIMED")
                }
                Analytics.tracker().logEvent("supercell_claimed")
                viewModel.subscriptionRefresh()
            }
            .onFailure { error -> viewModel.ispSubscriptionState.update { it.copy(isError = true, errorMessage = error.message.orEmpty()) } }
    }
}

/** Whether the ISP renewed the subscription; a renewed one loads again. */
class IspRenewTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ispRenewUseCase.activate()
            .onSuccess { renewed -> if (renewed) viewModel.subscriptionRefresh() }
            .onFailure { Timber.d(it) }
    }
}

class GracePeriodTask(
    private val gracePeriodStatus: GracePeriodStatus?,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshFeatureFlag(gracePeriodStatus)
}

class ContentProviderEventTask(
    private val event: UiEvent.ContentProviderEvent,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A partner's content asks for the user's consent (the consent dialog) until the user has
        // given it.
        viewModel.mutableUiState.update {
            it.copy(contentProvider = event.providerName, showConsentUserDialog = it.userConsentStatus?.consented != true)
        }
        Analytics.tracker().logEvent {
            name = "content_partner_clicked"
            put("content_provider", event.providerName)
        }
    }
}

/**
 * Sends the user's consent to watch La Liga. Once consented, the media that waited for the consent
 * plays.
 */
class LaLigaWatchTask(
    private val viewModel: MainViewModel,
    private val consentCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.laLigaUseCase.consent(consentCode)
            .onSuccess { response ->
                val media = viewModel.mutableUiState.value.tempMediaForConsent
                viewModel.mutableUiState.update {
                    it.copy(showConsentUserDialog = false, userConsentStatus = response, tempMediaForConsent = null)
                }
                if (response.consented && media != null) {
                    viewModel.navigationEffects.send(MediaEffect(media))
                }
            }
            .onFailure { Timber.d(it) }
    }
}

// The user's account and the shell's dialogs.
/** Loads a signed-in user's subscriptions and account again; signed-out users have neither. */
class UserStateSyncTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.authState.value.isLoggedIn) return
        viewModel.subscriptionRefresh()
        viewModel.accountRepository.refreshAccount()
    }
}

class ProfileSyncTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileUseCase.syncProfile().onFailure { Timber.d(it) }
    }
}

/** Registers this device to the user's account. */
class AccountSyncTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkSubscription()
}

/** Logs the current user out and sends the user to log in as the deep link's user. */
class SwitchUserTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SubmitAndNavigate(viewModel)()
}

/** Reloads the configuration, whose pages depend on the family (safe) mode. */
class SafeModeRefreshTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.configurationUseCase.repository.fetchApplicationConfiguration()
    }
}

// The family mode switch: on from off, off from on.
class FamilyModeExitTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleFamilyMode()
}

class FamilyModeConfirmTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleFamilyMode()
}

class DialogConfirmTask(
    @Suppress("UNUSED_PARAMETER") viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.tracker().logEvent("dialog_confirmed")
    }
}

class DialogActionTask(
    private val event: UiEvent.DialogAction,
    @Suppress("UNUSED_PARAMETER") viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.tracker().logEvent {
            name = "dialog_action"
            put("action", event.action)
        }
    }
}

class DialogDismissTask(
    @Suppress("UNUSED_PARAMETER") viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.tracker().logEvent("dialog_dismissed")
    }
}

/** Hands the event's navigation to the shell. */
class NavigationEventTask(
    private val event: UiEvent.NavigationEvent,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEffects.send(event.effect)
    }
}

// The play request.
/**
 * Loads the asset with the given id and handles it as clicked: its trailer when trailer is set,
 * else the asset. A failed load is only logged.
 */
class ContentLoadTask(
    private val viewModel: MainViewModel,
    private val assetId: String,
    private val trailer: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchUseCase.getAsset(assetId)
            .onSuccess { asset -> viewModel.onEvent(UiEvent.MediaClicked(if (trailer) TrailerMedia(asset) else mediaOf(asset))) }
            .onFailure { Timber.d(it) }
    }
}

/**
 * A partner's item asks for the user's consent first (the consent sheet, ContentProviderEventTask):
 * it waits as the media for consent, which plays once the user consents (LaLigaWatchTask).
 */
private fun waitsForConsent(viewModel: MainViewModel, media: Media): Boolean {
    val partner = media.asset.requiredConsentCode.orEmpty()
    if (partner.isEmpty() || viewModel.mutableUiState.value.userConsentStatus?.consented == true) return false
    viewModel.mutableUiState.update { it.copy(tempMediaForConsent = media) }
    viewModel.onEvent(UiEvent.ContentProviderEvent(partner))
    return true
}

/** Free content for a logged-in user plays at once (the first-commit PlayMediaLambda sends it). */
class FreeMediaPlaybackTask(
    private val viewModel: MainViewModel,
    private val media: Media,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (waitsForConsent(viewModel, media)) return
        suspendCoroutineUninterceptedOrReturn<Unit> { PlayMediaLambda(viewModel, media, md.e_2.of(it)).invoke(scope, md.e_2.of(it)); Unit }
    }
}

/** Premium content: the access check plays it, sends the user to subscribe or shows the restriction. */
class PremiumMediaPlaybackTask(
    private val viewModel: MainViewModel,
    private val premiumContentType: PremiumContentType,
    private val media: Media,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!waitsForConsent(viewModel, media)) viewModel.premiumContentAccessCheck(premiumContentType, media)
    }
}

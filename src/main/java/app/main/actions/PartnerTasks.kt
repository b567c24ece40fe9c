package app.main.actions

import app1001.analytics.Analytics
import app1001.common.domain.model.isp.GracePeriodStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.Continuation

// The tasks of the partner (OSN, TOD, ISP, La Liga) flows. Each takes the continuation slot of its
// compiled form, which is always null.

class OsnActivationTask(
    private val viewModel: MainViewModel,
    private val isChecked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableIspActivationState.update { it.copy(isLoading = true, isError = false) }
        viewModel.activateOsnContent(isChecked)
    }
}

class TodActivationTask(
    private val viewModel: MainViewModel,
    private val isChecked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableIspActivationState.update { it.copy(isLoading = true, isError = false) }
        viewModel.activateTodContent(isChecked)
    }
}

/**
 * Checks the eligibility again for the ISP user already known; without one there is nothing to
 * check.
 */
class IspSubscriptionCheckTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.ispSubscriptionState.value
        if (state.username.isNotEmpty()) {
            viewModel.checkIspEligibility(state.username, state.ispName)
        }
    }
}

/**
 * Claims the ISP premium for the known ISP user. An accepted claim hides the sheet and reloads the
 * subscription; a refused or failed one flags an error.
 */
class IspClaimTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.ispSubscriptionState.value
        val result = viewModel.ispEligibilityUseCase.claim(state.username, state.ispName)
        val claimed = result.getOrDefault(false)
        if (claimed) {
            viewModel.mutableIspSubscriptionState.update {
                it.copy(showIspSubscriptionSheet = false, isError = false, eligibilityStatus = "CLAIMED")
            }
            Analytics.tracker().logEvent("supercell_claimed")
            viewModel.subscriptionUseCase.refreshSubscription()
        } else {
            viewModel.mutableIspSubscriptionState.update { it.copy(isError = true) }
        }
    }
}

/**
 * Renews the ISP subscription and, when the ISP renewed it, reloads the subscription.
 */
class IspRenewTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ispRenewUseCase.activate()
            .onSuccess { renewed -> if (renewed) viewModel.renewUseCase.refreshSubscription() }
            .onFailure { Timber.d(it) }
    }
}

/**
 * The user acted on the grace period alert: it stays hidden for this status, and the status is
 * cleared whether or not there was one.
 */
class GracePeriodTask(
    private val gracePeriodStatus: GracePeriodStatus?,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshFeatureFlag(gracePeriodStatus)
    }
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

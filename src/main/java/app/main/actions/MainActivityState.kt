package app.main.actions

import app1001.common.domain.model.Media
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.isp.RestrictionType
import app1001.common.domain.model.login.App1001CustomEnv
import app1001.common.domain.model.mika.MikaConfigurationResponse

/**
 * One immutable snapshot of the main screen; callers change it through copy() on appUiState, so
 * each update replaces fields in one step. gracePeriodStatus goes back to null once its flag has
 * been switched off.
 */
data class MainActivityState(
    val gracePeriodStatus: GracePeriodStatus?,
    val ispName: String,
    val contentProvider: String,
    val cloudinaryImageUrl: String,
    val userId: String,
    val isAppLoading: Boolean,
    val showProceedToLoginDialog: Boolean,
    val backToContentDetails: Boolean,
    val assetId: String,
    val showConsentUserDialog: Boolean,
    val userConsentStatus: ConsentUserResponse?,
    val tempMediaForConsent: Media?,
    val expiredTime: String,
    val showLaligaPromotionDialog: Boolean,
    val isSplashCompleteWithDelay: Boolean,
    val startWithOnboardingFlow: Boolean,
    val showSubscriptionInfoModal: Boolean,
    val mikaConfig: MikaConfigurationResponse,
    val mikaDictionary: Map<String, Any>,
    val restrictionType: RestrictionType,
    val showSwitchUserDialog: Boolean,
    val deepLinkUserId: String,
    val hasCustomEnv: Boolean,
    val app1001CustomEnv: App1001CustomEnv,
    // Whether the user may play the content whose access is collected.
    val isUserEntitled: Boolean = false,
    // The user's continue watching, as the cache last gave it.
    val continueWatching: List<Any> = emptyList(),
    // The pages that show premium state (my list) load it again.
    val shouldRefreshMyListPremiumState: Boolean = false,
    // A screen to refresh once the media waiting for consent plays; null when none.
    val screenShouldRefresh: Boolean? = null,
)

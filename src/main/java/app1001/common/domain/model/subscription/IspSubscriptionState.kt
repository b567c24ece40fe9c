package app1001.common.domain.model.subscription

/**
 * The ISP premium claim sheet. eligibilityStatus is "ELIGIBLE", "NOT_ELIGIBLE" or "CLAIMED".
 */
data class IspSubscriptionState(
    val showIspSubscriptionSheet: Boolean = false,
    val isEligibleIspPremium: Boolean = false,
    val isError: Boolean = false,
    val eligibilityStatus: String = "",
    val packageType: String = "",
    val redirectionUrl: String = "",
    val username: String = "",
    val ispName: String = "",
    // The user put the offer off ("remind me later").
    val isRemindLater: Boolean = false,
    // Why the last claim was refused; empty when none was.
    val errorMessage: String = "",
)

package app1001.common.domain.model.isp

import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.isFree

/**
 * Why a piece of content cannot be played by the current user, if it cannot.
 */
sealed class RestrictionType(val premiumContentType: PremiumContentType) {
    data object None : RestrictionType(PremiumContentType(0))

    class GeneralRestriction(premiumContentType: PremiumContentType) : RestrictionType(premiumContentType)

    class TODRestriction(premiumContentType: PremiumContentType) : RestrictionType(premiumContentType)

    companion object {
        // Free content is never restricted.
        fun valueFor(premiumContentType: PremiumContentType): RestrictionType =
            if (premiumContentType.isFree()) None else GeneralRestriction(premiumContentType)
    }
}

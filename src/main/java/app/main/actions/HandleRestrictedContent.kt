/*
 * Carries the premium content type as an account register continuation.
 */
package app.main.actions

import app1001.common.domain.model.subscription.PremiumContentType

data class HandleRestrictedContent(
    val premiumContentType: PremiumContentType
) : AccountRegisterContinuation

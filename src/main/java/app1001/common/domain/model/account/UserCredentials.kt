/*
 * Holds a user's identity, login provider, auth token details and telecom eligibility as one
 * serializable value. Every field has a default, so a blank instance can be built or decoded from
 * partial data.
 */
package app1001.common.domain.model.account

import app1001.common.domain.model.subscription.EligibilityStatus
import kotlinx.serialization.Serializable

/**
 * When decoding omits creationTimestamp, the default reads the clock at construction time, while
 * expirationTimestamp falls back to 0.
 */
@Serializable
data class UserCredentials(
    val userId: String = "",
    val mobileNumber: String = "",
    val evCustomerId: String = "",
    val emails: List<String> = emptyList(),
    val loginProvider: Provider = Provider.UNKNOWN,

    /* auth credential details*/
    val creationTimestamp: Long = System.currentTimeMillis(),
    val issuer: String = "",
    val expirationTimestamp: Long = 0,
    val tokenIdentifier: String = "",

    /*telecom details */
    val telecom: String? = null,
    val telecomEligibilityStatus: EligibilityStatus? = null

)

package app1001.common.domain.model.isp

import app1001.common.domain.model.subscription.EligibilityStatus
import kotlinx.serialization.Serializable

/**
 * The ISP's answer about the user behind the connection: who they are (ispData, null for a user it
 * does not know) or, for an eligibility check, whether they may claim premium. redirectionUrl is
 * where a user who may not is sent.
 */
data class IspUserResponse(
    val ispData: IspData? = null,
    val status: EligibilityStatus? = null,
    val packageType: String = "",
    val redirectionUrl: String? = null,
) {
    @Serializable data class IspData(val username: String? = null)
}

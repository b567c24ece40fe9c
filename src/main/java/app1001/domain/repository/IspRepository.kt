package app1001.domain.repository

import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.isp.IspUserResponse

/**
 * The ISP and telecom partners: detection of the user's ISP, its auto-login, activations and
 * premium claims.
 */
interface IspRepository {
    suspend fun detectIsp(): Result<ISPResponse>

    suspend fun fetchUserInfo(url: String, token: String): Result<IspUserResponse>

    suspend fun checkEligibility(username: String, ispName: String): Result<IspUserResponse>

    suspend fun claim(username: String, ispName: String): Result<Boolean>

    // True when the partner accepted the OSN activation.
    suspend fun activateOsn(): Result<Boolean>

    // True when the ISP renewed the subscription.
    suspend fun renew(): Result<Boolean>

    suspend fun sendTelecomOtp(phoneNumber: String): Result<Unit>
}

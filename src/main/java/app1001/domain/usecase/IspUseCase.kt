package app1001.domain.usecase

import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.isp.IspUserResponse
import app1001.domain.repository.IspRepository

/**
 * One ISP operation, chosen by operation. activate() and fetch() serve several operations, so
 * each instance forwards them to its own.
 */
open class IspUseCase(private val repository: IspRepository, private val operation: Operation) {
    enum class Operation {
        ACTIVATE_OSN,
        RENEW,
        USER_INFO,
        ELIGIBILITY,
        TELECOM,
    }

    // ACTIVATE_OSN activates the OSN content, RENEW renews the ISP subscription.
    suspend fun activate(): Result<Boolean> = when (operation) {
        Operation.RENEW -> repository.renew()
        else -> repository.activateOsn()
    }

    // USER_INFO takes the user info URL and the auto-login token, ELIGIBILITY the ISP username and
    // the ISP name.
    suspend fun fetch(first: String, second: String): Result<IspUserResponse> = when (operation) {
        Operation.ELIGIBILITY -> repository.checkEligibility(first, second)
        else -> repository.fetchUserInfo(first, second)
    }

    suspend fun detectIsp(): Result<ISPResponse> = repository.detectIsp()

    suspend fun claim(username: String, ispName: String): Result<Boolean> = repository.claim(username, ispName)

    suspend fun sendTelecomOtp(phoneNumber: String): Result<Unit> = repository.sendTelecomOtp(phoneNumber)
}

package app1001.domain.repository

import app1001.common.domain.model.telecoms.TelecomVerifyOtpResponse

/**
 * Verifies the OTP a telecom partner sent to the user.
 */
interface TelecomRepository {
    suspend fun verifyOtp(phoneNumber: String, otpCode: String): Result<TelecomVerifyOtpResponse>
}

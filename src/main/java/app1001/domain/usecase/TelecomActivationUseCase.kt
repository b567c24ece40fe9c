/*
 * Forwards a phone number and the OTP the user typed to the telecom repository to be verified, and
 * returns its result unchanged.
 */
package app1001.domain.usecase

import app1001.common.domain.model.telecoms.TelecomVerifyOtpResponse
import app1001.domain.repository.TelecomRepository

open class TelecomActivationUseCase(private val repository: TelecomRepository) {
    suspend fun verifyOtp(phoneNumber: String, otpCode: String): Result<TelecomVerifyOtpResponse> =
        repository.verifyOtp(phoneNumber, otpCode)
}

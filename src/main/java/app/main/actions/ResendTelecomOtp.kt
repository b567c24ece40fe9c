/*
 * Asks accountRepository to resend an OTP to phoneNumber, flagged as telecom.
 */
package app.main.actions

suspend fun MainViewModel.resendTelecomOtp(phoneNumber: String) {
    accountRepository.resendOtp(phoneNumber = phoneNumber, isTelecom = true)
}

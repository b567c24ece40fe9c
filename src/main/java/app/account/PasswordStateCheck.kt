/*
 * Asks the auth API whether a password is set for the label's phone number. A missing flag or a
 * bad-request API error gives false, and any other error ends as a failed Result sent to the crash
 * reporter.
 */
package app.account

import errors.ErrorCode
import logging.CrashReporter
import logging.runCatchingWithLog
import network.ApiException

class PasswordStateCheck(
    private val label: String,
    private val repository: AuthRepository,
) {
    suspend operator fun invoke(): Result<Boolean> = runCatching {
        // Adds a leading plus when absent, so "123" becomes "+123" and "+123" stays unchanged.
        val phone = if (label.startsWith("+")) label else "+$label"
        try {
            repository.authApi().passwordState(phone).passwordSet ?: false
        } catch (error: Throwable) {
            // Log the failure, then report this API error code as "no password set".
            runCatchingWithLog { throw error }
            if (
                error is ApiException &&
                error.response.code() == ErrorCode.BAD_REQUEST
            ) false else throw error
        }
    }.onFailure { error -> CrashReporter.recordException(null, error) }
}

/*
 * Drives one phone number through the account API in a fixed order, with each step relying on the
 * state left by the one before: a password-state check, OTP send and verify, creating a password,
 * then a credentials login. All calls run inside shell.call, against the same remote data source
 * the activity's repository uses.
 */
package app.account

import app1001.common.service.login.model.AuthPasswordError
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A phone without a password: its OTP signs it in, then it creates a password and signs in with it.
@RunWith(RobolectricTestRunner::class)
class PasswordFlowTest {
    @Test fun otpSignInThenCreatePassword() = Shell().use { shell ->
        val api = (shell.activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi
        shell.call {
            // The bare number has no password yet, while the other number already has one.
            assertEquals(false, PasswordStateCheck("15550100004", api)().getOrThrow())
            assertEquals(true, PasswordStateCheck("15550100001", api)().getOrThrow())
            api.authApi().sendOtp("+15550100004")
            // Before the OTP is verified, this login yields false.
            assertEquals(false, api.login("sara").getOrThrow())
            api.authApi().verifyOtp("+15550100004", shell.backend.smsTo("+15550100004")!!)
            assertEquals(true, api.login("sara").getOrThrow())
            // A too-short password comes back as a failed Result carrying BadRequest, not as a
            // thrown exception.
            assertEquals(AuthPasswordError.BadRequest, loginWithPasswordRunner("short", api).exceptionOrNull())
            assertEquals(true, loginWithPasswordRunner("sara-pass-4", api).getOrThrow())
            assertEquals("+15550100004", api.tokenManager.phoneNumber())
            assertEquals(true, PasswordStateCheck("+15550100004", api)().getOrThrow())
            assertEquals(true, loginWithCredentials(api, "sara", "sara-pass-4").getOrThrow())
        }
    }
}

package app.resetpassword

import app.account.MiddlewareApi
import app.account.login
import app.account.loginWithCredentials
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

// A phone without a password signs in by OTP, then types a new password: the rules tick as it meets them.
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @Test fun rulesTickThenPasswordIsCreated() = Shell().use { shell ->
        val api = (shell.activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi
        shell.call {
            api.authApi().sendOtp("+15550100004")
            api.authApi().verifyOtp("+15550100004", shell.backend.smsTo("+15550100004")!!)
            api.login("sara").getOrThrow()
        }
        var done = false
        shell.content.setContent { ResetPasswordScreen(ResetPasswordViewModel(api)) { done = true } }
        fun ticks() = shell.runUntil { "At least one digit" in it }.zipWithNext().filter { it.second.startsWith("At least") }.map { it.first }
        assertEquals(listOf("○", "○", "○"), ticks())
        shell.content.type("reset_password_input", "abcdefgh")
        assertEquals(listOf("✓", "✓", "○"), ticks())
        shell.content.type("reset_password_input", "abcdefg1")
        assertEquals(listOf("✓", "✓", "✓"), ticks())
        shell.content.screenshot(File("target/screenshots/create_password.png"))
        shell.content.click("reset_password_continue_button")
        shell.runUntil { done }
        assertEquals(true, done && shell.call { loginWithCredentials(api, "sara", "abcdefg1") }.getOrThrow())
    }
}

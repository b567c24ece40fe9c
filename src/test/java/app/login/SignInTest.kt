package app.login

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import host.Shell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

// The sign-in screens from the start (play on a details page while signed out), typed into.
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun Shell.signIn(login: String): MiddlewareApi {
        runUntil { "New" in it }
        tap("asset_card__0")
        runUntil { "A drive across the desert." in it }
        tap("details_play_button")
        runUntil { "Phone number or username" in it }
        content.type("phone_number_input", login)
        content.click("phone_number_continue_button")
        return activity.viewModel.accountRepository.let { (it as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi }
    }

    @Test fun otpSignInWithResendCountdown() = Shell().use { shell ->
        val api = shell.signIn("15550100004")
        assertTrue(shell.runUntil { it.any { t -> t.startsWith("Resend code in") } }.any { it.startsWith("Resend code in") })
        shell.content.screenshot(File("target/screenshots/otp_sign_in.png"))
        shell.runUntil { "Resend code" in it }
        shell.content.type("otp_input", "000000".takeIf { it != shell.backend.smsTo("+15550100004") } ?: "111111")
        shell.content.click("otp_continue_button")
        shell.runUntil { "The code is wrong." in it }
        shell.content.type("otp_input", shell.backend.smsTo("+15550100004")!!)
        shell.content.click("otp_continue_button")
        shell.runUntil { "At least one digit" in it }
        assertEquals(true to "+15550100004", api.tokenManager.isLoggedIn() to api.tokenManager.phoneNumber())
    }

    // A user added to the backend's data.
    private fun addUser(data: File) = File(data, "users.json").run {
        writeText(readText().trimEnd().removeSuffix("]") + """, { "id": "u9", "username": "nour", "phone": "+15550100009", "email": "nour@example.com", "customerId": "c-1009", "password": "nour-pass-9", "identityTokens": [] }]""")
    }

    @Test fun addedUserSignsInByPhoneAfterAWrongPassword() = Shell(::addUser).use { shell ->
        val api = shell.signIn("15550100009")
        shell.runUntil { "Forgot your password?" in it }
        shell.content.type("password_input", "wrong horse")
        shell.content.click("password_continue_button")
        shell.runUntil { "The password is wrong." in it }
        shell.content.screenshot(File("target/screenshots/password_wrong.png"))
        shell.content.type("password_input", "nour-pass-9")
        shell.content.click("password_continue_button")
        shell.runUntil { api.tokenManager.phoneNumber().isNotEmpty() }
        assertEquals(true to "+15550100009", api.tokenManager.isLoggedIn() to api.tokenManager.phoneNumber())
    }

    @Test fun addedUserSignsInByUsername() = Shell(::addUser).use { shell ->
        val api = shell.signIn("nour")
        shell.runUntil { "Forgot your password?" in it }
        shell.content.type("password_input", "nour-pass-9")
        shell.content.click("password_continue_button")
        shell.runUntil { api.tokenManager.phoneNumber().isNotEmpty() }
        assertEquals(true to "+15550100009", api.tokenManager.isLoggedIn() to api.tokenManager.phoneNumber())
    }

    @Test fun forgotPasswordSetsANewOne() = Shell().use { shell ->
        val api = shell.signIn("15550100001")
        shell.runUntil { "Forgot your password?" in it }
        shell.tap("Forgot your password?")
        shell.runUntil { it.any { t -> t.startsWith("Resend code in") } }
        shell.content.type("otp_input", shell.backend.smsTo("+15550100001")!!)
        shell.content.click("otp_continue_button")
        shell.runUntil { "At least one digit" in it }
        shell.content.type("reset_password_input", "newpass12")
        shell.content.click("reset_password_continue_button")
        shell.runUntil { "Your password is changed." in it }
        shell.content.click("reset_success_continue_button")
        shell.runUntil { "Your password is changed." !in it }
        assertTrue(api.tokenManager.isLoggedIn())
        assertEquals(true, shell.call { loginWithCredentials(api, "maya", "newpass12") }.getOrThrow())
    }
}

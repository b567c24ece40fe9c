/*
 * Drives the sign-in screens under Robolectric. Each test starts a Shell on backend data, edited
 * first where needed, opens a details page while signed out and presses play or subscribe to reach
 * the login screen. The tests chain signIn, then password or codeThenPassword. Each step waits for
 * its screen's text before typing, so a skipped screen fails by timeout. Results are checked
 * through the token manager of the middleware API reached from the activity's view model, and by
 * logging in again.
 */
package app.login

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Instant

// The sign-in screens from the start (play or subscribe on a details page while signed out), typed into.
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Reaches the API through two casts, repository then remote source; any other implementation
     * throws ClassCastException here.
     */
    private val Shell.api get() = (activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi

    /**
     * Defaults to play on the first card; the subscribe test passes the subscribe button and the
     * second card.
     */
    private fun Shell.signIn(login: String, button: String = "details_play_button", card: String = "asset_card__0") {
        awaitRail()
        tap(card)
        runUntil { button in content.tags() }
        tap(button)
        runUntil { "Phone number or username" in it }
        // Phones are typed without the leading plus, while the backend and the token manager hold
        // them with it: 15550100004 is typed and +15550100004 is stored.
        content.type("phone_number_input", login)
        content.click("phone_number_continue_button")
    }

    private fun Shell.password(password: String) {
        // The password screen is recognised by its forgot-password link.
        runUntil { "Forgot your password?" in it }
        content.type("password_input", password)
        content.click("password_continue_button")
    }

    // The code texted to a phone, then the new password: the rules tick as the typed password meets them.
    private fun Shell.codeThenPassword(phone: String, password: String) {
        runUntil { it.any { t -> t.startsWith("Resend code in") } }
        // The code comes from the backend's record of the text sent to that phone; !! fails the
        // test if none was sent.
        content.type("otp_input", backend.smsTo(phone)!!)
        content.click("otp_continue_button")
        // zipWithNext pairs each text with the next one, so the mark just before each "At least"
        // rule is kept; ["○", "At least 8", "✓", "At least one digit"] gives ["○", "✓"].
        fun ticks() = runUntil { "At least one digit" in it }.zipWithNext().filter { it.second.startsWith("At least") }.map { it.first }
        assertEquals(listOf("○", "○", "○"), ticks())
        // dropLast(1) removes the final character, so abcdefgh1 becomes abcdefgh: two rules met
        // and the third, as asserted, not.
        content.type("reset_password_input", password.dropLast(1))
        assertEquals(listOf("✓", "✓", "○"), ticks())
        content.type("reset_password_input", password)
        assertEquals(listOf("✓", "✓", "✓"), ticks())
    }

    // A phone without a password: its code (a wrong one first, the resend countdown running), then a
    // password of its own; the signed-in user is back on the details page that asked for the sign-in.
    @Test fun otpSignInThenCreatePassword() = Shell().use { shell ->
        shell.signIn("15550100004")
        // The resend countdown must be running before the wrong code is tried.
        assertTrue(shell.runUntil { it.any { t -> t.startsWith("Resend code in") } }.any { it.startsWith("Resend code in") })
        shell.content.screenshot(File("target/screenshots/otp_sign_in.png"))
        // Chooses a code that cannot be right: 000000 unless that is the sent one, else 111111.
        shell.content.type("otp_input", "000000".takeIf { it != shell.backend.smsTo("+15550100004") } ?: "111111")
        shell.content.click("otp_continue_button")
        shell.runUntil { "The code is wrong." in it }
        shell.codeThenPassword("+15550100004", "abcdefgh1")
        shell.content.screenshot(File("target/screenshots/create_password.png"))
        shell.content.click("create_password_continue_button")
        assertTrue("A drive across the desert." in shell.runUntil { "A drive across the desert." in it })
        // A pair compares the logged-in flag and the stored phone in one assert.
        assertEquals(true to "+15550100004", shell.api.tokenManager.isLoggedIn() to shell.api.tokenManager.phoneNumber())
        // The new password must also work for a username login through the API, which returns
        // true.
        assertEquals(true, shell.call { loginWithCredentials(shell.api, "sara", "abcdefgh1") }.getOrThrow())
    }

    // A user added to the backend's data.
    private fun addUser(data: File) = File(data, "users.json").run {
        // Appends a user by cutting the closing bracket off the array and adding one object plus a
        // new bracket; trimEnd first, so a trailing newline does not stop removeSuffix.
        writeText(readText().trimEnd().removeSuffix("]") + """, { "id": "u9", "username": "nour", "phone": "+15550100009", "email": "nour@example.com", "customerId": "c-1009", "password": "nour-pass-9", "identityTokens": [] }]""")
    }

    @Test fun addedUserSignsInByPhoneAfterAWrongPassword() = Shell(::addUser).use { shell ->
        shell.signIn("15550100009")
        shell.password("wrong horse")
        shell.runUntil { "The password is wrong." in it }
        shell.content.screenshot(File("target/screenshots/password_wrong.png"))
        shell.password("nour-pass-9")
        // A non-empty phone in the token manager shows that the sign-in completed.
        shell.runUntil { shell.api.tokenManager.phoneNumber().isNotEmpty() }
        assertEquals(true to "+15550100009", shell.api.tokenManager.isLoggedIn() to shell.api.tokenManager.phoneNumber())
    }

    // Subscribe asked for the sign-in, so it goes on to the subscription.
    @Test fun addedUserSignsInByUsernameThenSubscribes() = Shell(::addUser).use { shell ->
        shell.signIn("nour", "details_subscribe_button", "asset_card__1")
        shell.password("nour-pass-9")
        assertTrue("subscription" in shell.runUntil { "subscription" in it })
        assertEquals(true to "+15550100009", shell.api.tokenManager.isLoggedIn() to shell.api.tokenManager.phoneNumber())
    }

    // Lina's account is locked for half an hour.
    private fun lockLina(data: File) = File(data, "users.json").run {
        // Swaps the stored lock time for now plus 1800 s, so the account stays locked for 30
        // minutes from the start.
        writeText(readText().replace("2099-01-01T00:00:00Z", Instant.now().plusSeconds(1800).toString()))
    }

    @Test fun anUnknownPhoneShowsItsErrorAndALockedAccountItsMinutes() = Shell(::lockLina).use { shell ->
        shell.signIn("15550199999")
        assertTrue("No account was found for this login." in shell.runUntil { "No account was found for this login." in it })
        // Typed on the same screen after the error, with no new navigation.
        shell.content.type("phone_number_input", "lina")
        shell.content.click("phone_number_continue_button")
        shell.password("lina-pass-3")
        val locked = Regex("Your account is locked. Try again in (\\d+) minutes.")
        val texts = shell.runUntil { it.any(locked::matches) }
        // Exactly one text must match, and its minutes must be 28 or 29, leaving room for the time
        // spent getting there.
        assertTrue(texts.mapNotNull { locked.matchEntire(it)?.groupValues?.get(1)?.toInt() }.single() in 28..29)
        shell.content.screenshot(File("target/screenshots/locked.png"))
    }

    // Forgot password from a phone and from a username: the code goes to the account's phone.
    @Test fun forgotPasswordSetsANewOne() {
        // Each login gets its own Shell, and both expect the code at the same phone.
        for (login in listOf("15550100001", "maya")) Shell().use { shell ->
            shell.signIn(login)
            shell.tap("Forgot your password?")
            shell.codeThenPassword("+15550100001", "newpasss1")
            shell.content.click("reset_password_continue_button")
            shell.runUntil { "Your password is changed." in it }
            shell.content.click("reset_success_continue_button")
            // Waits for the success message to go before checking the session.
            shell.runUntil { "Your password is changed." !in it }
            assertTrue(shell.api.tokenManager.isLoggedIn())
            // The changed password must then work for a username login.
            assertEquals(true, shell.call { loginWithCredentials(shell.api, "maya", "newpasss1") }.getOrThrow())
        }
    }
}

/*
 * Walks the "more" page from the program's start. A signed-out user sees the settings entries, the
 * empty subscription page with its voucher entry, and the about and terms pages, with a screenshot
 * of each. A signed-in user's account settings show that user's email and phone number. A
 * signed-out user's account settings open the sign-in form instead.
 */
package app.settings

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.component.ComponentOwner
import app.di.AppComponent
import host.Shell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The "more" page, the settings (MoreScreen) and the pages they open, from the start. */
@RunWith(RobolectricTestRunner::class)
class MoreScreenTest {
    /**
     * No login happens here, so the subscription page shows the user without packages.
     */
    @Test fun settingsListEntriesAndOpenAboutLegalAndAccount() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        shell.tap("more")
        val entries = shell.runUntil { "About the app" in it }
        assertTrue(entries.containsAll(listOf("My list", "My subscriptions", "Account settings", "Language", "About the app", "mwBaseUrl")))
        shell.content.screenshot(File("target/screenshots/settings.png"))
        // A user without packages: the manage-subscription page's plan, with the voucher's entry.
        shell.tap("My subscriptions")
        // The test waits for the no-subscription text, then checks the voucher entry on the same
        // screen.
        assertTrue("Redeem a voucher" in shell.runUntil { "You have no active subscription" in it })
        shell.content.screenshot(File("target/screenshots/no-subscription.png"))
        // Going back returns to the settings list, which the next wait confirms before the about
        // button is tapped.
        shell.back()
        shell.runUntil { "About the app" in it }
        shell.tap("more_screen_about_the_app_button")
        // The about page is recognised by the version text "1.0.0".
        assertTrue("1.0.0" in shell.runUntil { "1.0.0" in it })
        shell.content.screenshot(File("target/screenshots/about.png"))
        shell.tap("Terms of service")
        assertTrue("The terms of use." in shell.runUntil { "The terms of use." in it })
        shell.content.screenshot(File("target/screenshots/terms.png"))
    }

    @Test fun accountSettingsShowTheSignedInUsersDetails() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        val api = ((RuntimeEnvironment.getApplication() as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        shell.call { loginWithCredentials(api, "maya", "correct horse 1") }
        // Relaunching after login lets the settings read the signed-in session.
        shell.launch()
        shell.runUntil { "more" in it }
        shell.tap("more")
        shell.runUntil { "Account settings" in it }
        shell.tap("more_screen_account_settings_button")
        val details = shell.runUntil { "maya@example.com" in it }
        // The collected texts are the failure message, so a failed check shows what was on screen.
        assertTrue(details.toString(), details.containsAll(listOf("+1 555-010-0001", "Permanently delete account")))
        shell.content.screenshot(File("target/screenshots/account-settings.png"))
    }

    /**
     * Without a login, the account settings button leads to the sign-in form, not to account
     * details.
     */
    @Test fun aSignedOutUsersAccountSettingsOpenSignIn() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        shell.tap("more")
        shell.runUntil { "Account settings" in it }
        shell.tap("more_screen_account_settings_button")
        assertTrue("Phone number or username" in shell.runUntil { "Phone number or username" in it })
    }
}

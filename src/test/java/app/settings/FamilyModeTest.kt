/*
 * Checks the settings page's family mode switch against the backend. The test logs in, relaunches
 * so the settings show the signed-in user, and taps "Family mode" twice. After each tap it polls
 * `getSafeMode` until the backend reports on, then off.
 */
package app.settings

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.component.ComponentOwner
import app.di.AppComponent
import host.Shell
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The family (safe) mode switch on the settings page, from the start: each tap sets the user's family mode on the backend. */
@RunWith(RobolectricTestRunner::class)
class FamilyModeTest {
    @Test fun theSwitchTurnsFamilyModeOnAndOff() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        // The api is taken from the application's dependency component, not from a view model.
        val api = ((RuntimeEnvironment.getApplication() as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        shell.call { loginWithCredentials(api, "omar", "battery staple 2") }
        shell.launch()
        shell.runUntil { "more" in it }
        shell.tap("more")
        shell.runUntil { "Family mode" in it }
        shell.content.clickText("Family mode")
        // `getSafeMode` is called under `runBlocking`, so `runUntil` can poll it as a plain
        // Boolean.
        shell.runUntil { runBlocking { api.getSafeMode() } }
        // `check` confirms the value after the wait, so a wait that ended for another reason still
        // fails the test.
        check(runBlocking { api.getSafeMode() })
        shell.content.screenshot(File("target/screenshots/family-mode.png"))
        shell.content.clickText("Family mode")
        shell.runUntil { !runBlocking { api.getSafeMode() } }
        check(!runBlocking { api.getSafeMode() })
    }
}

package app.settings

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.main.actions.UiEvent
import host.Shell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Family mode from the start: with the settings' switch on, a play request for an item that is not
 * family safe (m2) shows the safe-mode warning; with it off, the request goes on to the access check
 * (omar's package has run out: subscribe).
 */
@RunWith(RobolectricTestRunner::class)
class FamilyModeRestrictionTest {
    private val warning = "Safe mode is on"

    @Test fun lockedItemShowsTheRestrictionUntilFamilyModeIsOff() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        val api = (shell.activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi
        shell.call { loginWithCredentials(api, "omar", "battery staple 2") }.getOrThrow()
        shell.launch()
        shell.runUntil { "more" in it }
        shell.tap("more")
        shell.runUntil { "Family mode" in it }
        shell.content.clickText("Family mode")
        shell.runUntil { shell.activity.viewModel.safeModeState.value.activateSafeMode }
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m2", false))
        assertTrue(warning in shell.runUntil { warning in it })
        shell.content.screenshot(File("target/screenshots/family-mode-restriction.png"))
        shell.content.clickText("OK")
        shell.runUntil { warning !in it }
        shell.content.clickText("Family mode")
        shell.runUntil { !shell.activity.viewModel.safeModeState.value.activateSafeMode }
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m2", false))
        val texts = shell.runUntil { "subscription" in it }
        assertTrue("subscription" in texts)
        assertFalse(warning in texts)
    }

    @Test fun familyModeStillHoldsALockedItemBackWhenTheProgramOpensAgain() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        val api = (shell.activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi
        shell.call { loginWithCredentials(api, "omar", "battery staple 2") }.getOrThrow()
        shell.call { api.setSafeMode(true) }
        // The program opens again: its start reads the family mode of the restored session.
        shell.launch()
        shell.runUntil { shell.activity.viewModel.safeModeState.value.activateSafeMode }
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m2", false))
        assertTrue(warning in shell.runUntil { warning in it })
        assertTrue(shell.played == null)
    }
}

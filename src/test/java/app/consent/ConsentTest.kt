/*
 * Rewrites the data files before launch to add a partner film, m9, placed first in the home page's
 * top picks and requiring the consent code "Sports Plus". The test signs omar in, restarts, opens
 * the film and taps play twice: the first time it declines the consent sheet, the second time it
 * accepts. shell.backend.consents and shell.played then show what reached the backend and what was
 * played.
 */
package app.consent

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The partner consent from the start: play on a partner's item (omar, u2) opens the consent sheet;
 * declining sends nothing, and starting to watch sends the consent, which the backend keeps, and
 * the item plays.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    /**
     * The sheet counts as open while this text is shown; the waits below check for it appearing
     * and disappearing.
     */
    private val title = "Your consent"

    // A partner's film, first of the home page's top picks.
    private fun addPartnerItem(data: File) {
        // Puts m9 ahead of m2 and m3 in the rail's id list, so it becomes grid_item_0. If the
        // quoted string is not found, replace leaves the file unchanged.
        File(data, "cms.json").run { writeText(readText().replace("\"id=m2,m3\"", "\"id=m9,m2,m3\"")) }
        // Prepends the m9 object to the catalogue array by dropping the array's leading "[" and
        // adding a comma, so the file must start with "[". It reuses m1's poster.
        File(data, "catalogue.json").run { writeText("""[{ "id": "m9", "genre": "g1", "title": "Derby Night", "description": "The derby, from the stadium.", "image": "posters/m1.jpg", "type": "movie", "externalType": "movie", "duration": 5400, "requiredPackage": 0, "familySafe": true, "requiredConsentCode": "Sports Plus" },""" + readText().trimStart().removePrefix("[")) }
    }

    /**
     * Waits for the play button each time, so it can be called again once the sheet has closed.
     */
    private fun Shell.play() {
        runUntil { "details_play_button" in content.tags() }
        tap("details_play_button")
    }

    @Test fun consentReachesTheBackendThenTheItemPlays() = Shell(::addPartnerItem).use { shell ->
        shell.runUntil { "more" in it }
        val api = (shell.activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi
        // getOrThrow fails the test here if omar's login fails.
        shell.call { loginWithCredentials(api, "omar", "battery staple 2") }.getOrThrow()
        // Restarting loads the home page for the signed-in user.
        shell.launch()
        shell.runUntil { "Derby Night" in it }
        shell.tap("grid_item_0")
        shell.runUntil { "The derby, from the stadium." in it }
        shell.play()
        shell.runUntil { title in it }
        shell.content.screenshot(File("target/screenshots/consent.png"))
        shell.content.click("consent_decline")
        shell.runUntil { title !in it }
        // After declining, no consent is stored for u2 and nothing has played.
        assertEquals(null to null, shell.backend.consents["u2"] to shell.played)
        shell.play()
        shell.runUntil { title in it }
        shell.content.click("consent_start_watching")
        shell.runUntil { title !in it && shell.played != null }
        assertEquals(setOf("Sports Plus"), shell.backend.consents["u2"])
        // The view model's UI state also records the consent.
        assertTrue(shell.activity.viewModel.mutableUiState.value.userConsentStatus!!.consented)
        assertEquals("m9", shell.played)
    }
}

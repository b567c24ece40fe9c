package app.consent

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.main.actions.UiEvent
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The partner consent from the start: opening a partner's content asks for consent; declining sends
 * nothing, and starting to watch sends the consent, which the backend keeps for the user (omar, u2).
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val title = "Your consent"

    @Test fun consentReachesTheBackend() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        val api = (shell.activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi
        shell.call { loginWithCredentials(api, "omar", "battery staple 2") }.getOrThrow()
        shell.launch()
        shell.runUntil { "more" in it }
        shell.activity.viewModel.onEvent(UiEvent.ContentProviderEvent("Sports Plus"))
        shell.runUntil { title in it }
        shell.content.screenshot(File("target/screenshots/consent.png"))
        shell.content.clickText("Decline")
        shell.runUntil { title !in it }
        assertEquals(null, shell.backend.consents["u2"])
        shell.activity.viewModel.onEvent(UiEvent.ContentProviderEvent("Sports Plus"))
        shell.runUntil { title in it }
        shell.content.clickText("Start watching")
        shell.runUntil { title !in it }
        assertEquals(setOf("Sports Plus"), shell.backend.consents["u2"])
        assertTrue(shell.activity.viewModel.mutableUiState.value.userConsentStatus!!.consented)
    }
}

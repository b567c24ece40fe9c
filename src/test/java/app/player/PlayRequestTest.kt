package app.player

import app.account.ContentTokenLoader
import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.main.actions.UiEvent
import app1001.common.domain.model.isp.RestrictionType
import host.Shell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The play request from the start: a live card's play goes through the access check. */
@RunWith(RobolectricTestRunner::class)
class PlayRequestTest {
    private val Shell.api get() = (activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi

    private fun Shell.signIn(user: String, password: String) {
        call { loginWithCredentials(api, user, password) }.getOrThrow()
        launch()
        runUntil { "more" in it }
    }

    // The play request for the live item l1 (Evening News), as a card's play sends it: the asset, then its check.
    private fun Shell.play(): List<String> {
        activity.viewModel.onEvent(UiEvent.LoadContent("l1", false))
        return runUntil { "Phone number or username" in it || "subscription" in it || played != null }
    }

    @Test fun freeItemPlaysForASignedInUserAndSendsASignedOutOneToSignIn() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        assertTrue("Phone number or username" in shell.play())
        shell.content.screenshot(File("target/screenshots/play-sign-in.png"))
        shell.signIn("omar", "battery staple 2")
        shell.play()
        assertEquals("l1", shell.played)
    }

    @Test fun lockedItemSendsTheUserToSignInOrSubscribeUnlessEntitled() = Shell {
        File(it, "catalogue.json").run { writeText(readText().replace("\"duration\": 3600, \"requiredPackage\": 0", "\"duration\": 3600, \"requiredPackage\": 2")) }
    }.use { shell ->
        shell.runUntil { "more" in it }
        assertTrue("Phone number or username" in shell.play())
        // Omar's package has run out: he is sent to subscribe.
        shell.signIn("omar", "battery staple 2")
        assertTrue("subscription" in shell.play())
        shell.content.screenshot(File("target/screenshots/play-subscribe.png"))
        // Maya holds the package the item needs.
        shell.signIn("maya", "correct horse 1")
        shell.play()
        assertEquals("l1", shell.played)
    }

    // The player's content token: only for free content or a package the user holds.
    @Test fun contentTokenIsGivenOnlyToAnEntitledUser() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        shell.signIn("omar", "battery staple 2")
        assertTrue(runBlocking { ContentTokenLoader(shell.api, "m2").load() }.isFailure)
        assertTrue(runBlocking { ContentTokenLoader(shell.api, "m1").load() }.getOrThrow().isNotEmpty())
        shell.signIn("maya", "correct horse 1")
        assertTrue(runBlocking { ContentTokenLoader(shell.api, "m2").load() }.getOrThrow().isNotEmpty())
    }

    // A subscriber whose package does not cover the item sees the restriction instead.
    @Test fun subscriberWithoutTheItemsPackageSeesTheRestriction() = Shell {
        File(it, "catalogue.json").run { writeText(readText().replace("\"duration\": 3600, \"requiredPackage\": 0", "\"duration\": 3600, \"requiredPackage\": 4")) }
    }.use { shell ->
        shell.runUntil { "more" in it }
        shell.signIn("maya", "correct horse 1")
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("l1", false))
        shell.runUntil { shell.activity.viewModel.mutableUiState.value.restrictionType is RestrictionType.GeneralRestriction }
        assertEquals(4, shell.activity.viewModel.mutableUiState.value.restrictionType.premiumContentType.packageType)
        assertTrue(shell.played == null && "subscription" !in shell.content.texts())
        // The first-commit RestrictedAccessDialogContent tells the package the item needs; "I understand" closes it.
        assertTrue("Access restricted" in shell.runUntil { "Access restricted" in it })
        shell.tap("restricted_content_dialog_i_understand")
        assertTrue("Access restricted" !in shell.runUntil { "Access restricted" !in it })
    }

    // Omar holds packages 2 and 4; karim gets package 2 from a voucher.
    @Test fun eachPackageOfTheUserPlaysItsContent() = Shell {
        File(it, "catalogue.json").run { writeText(readText().replace("\"duration\": 3600, \"requiredPackage\": 0", "\"duration\": 3600, \"requiredPackage\": 4")) }
        File(it, "subscriptions.json").run {
            writeText(readText().replaceFirst("[", "[{ \"userId\": \"u2\", \"packageCode\": 4, \"validUntil\": \"2098-12-31T00:00:00Z\" }, { \"userId\": \"u2\", \"packageCode\": 2, \"validUntil\": \"2099-12-31T00:00:00Z\" },"))
        }
    }.use { shell ->
        shell.runUntil { "more" in it }
        shell.signIn("omar", "battery staple 2")
        shell.play()
        assertEquals("l1", shell.played)
        shadowOf(shell.activity).nextStartedActivity
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m2", false))
        shell.runUntil { shell.played == "m2" }
        assertEquals("m2", shell.played)
        shell.signIn("karim", "karim-pass-6")
        shell.call { shell.api.redeemVoucher("GIFT2PREMIUM0001") }.getOrThrow()
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m2", false))
        shell.runUntil { shell.played == "m2" }
        assertEquals("m2", shell.played)
        assertTrue(runBlocking { ContentTokenLoader(shell.api, "m2").load() }.getOrThrow().isNotEmpty())
    }
}

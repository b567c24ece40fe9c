package app.subscription

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.component.ComponentOwner
import app.di.AppComponent
import amplitude.Amplitude
import app.analytics.AnalyticsTracker
import app1001.analytics.Analytics
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.update

/** The subscription screens from the start. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    private fun Shell.signIn(user: String = "maya", password: String = "correct horse 1") {
        runUntil { "more" in it }
        val api = ((RuntimeEnvironment.getApplication() as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        call { loginWithCredentials(api, user, password) }
        launch()
        runUntil { "more" in it }
    }

    @Test fun theListShowsTheLatestSubscriptionWithItsValidityAndOpensItsPackage() = Shell().use { shell ->
        shell.signIn()
        shell.tap("more")
        shell.runUntil { "My subscriptions" in it }
        shell.tap("My subscriptions")
        // Maya's active Premium package shows with its end; her expired Basic one does not.
        val list = shell.runUntil { "Valid until 31/12/2099" in it }
        assertTrue(list.containsAll(listOf("Premium package", "Subscribed via card", "Valid until 31/12/2099")))
        assertFalse("Basic package" in list)
        shell.content.screenshot(File("target/screenshots/subscriptions.png"))
        // Its row opens the package route with the package and what it is paid through.
        shell.tap("Subscribed via card")
        val details = shell.runUntil { "card" in it && "Subscribed via card" !in it }
        assertTrue(details.containsAll(listOf("Premium package", "card", "Valid until 31/12/2099")))
        assertTrue(shell.content.boundsOf("Valid until 31/12/2099").height > 0)
        shell.content.screenshot(File("target/screenshots/subscription-package.png"))
    }

    // The host's address is on Netlink's network, as its fibre-premium subscriber's.
    private fun onIspNetwork(data: File) = File(data, "isp.json").run { writeText(readText().replace("10.0.0.7", "127.0.0.1")) }

    @Test fun anIspSubscriberClaimsThePartnerPackage() = Shell(::onIspNetwork).use { shell ->
        // Omar's own subscription ended long ago. The view model's start looks for the ISP and its offer.
        shell.signIn("omar", "battery staple 2")
        assertTrue("Claim now" in shell.runUntil { "Claim now" in it })
        shell.content.screenshot(File("target/screenshots/isp-claim.png"))
        shell.content.click("super_cell_activation_dialog_claim_now")
        assertFalse("Claim now" in shell.runUntil { "Claim now" !in it })
        // The claim granted Netlink's Premium package.
        shell.tap("more")
        shell.runUntil { "My subscriptions" in it }
        shell.tap("My subscriptions")
        val list = shell.runUntil { "Subscribed via Netlink" in it }
        assertTrue(list.containsAll(listOf("Premium package", "Subscribed via Netlink")))
        // A claimed package is offered no more.
        shell.launch()
        assertFalse("Claim now" in shell.runUntil { false })
    }

    @Test fun aClaimRefusedMeanwhileShowsItsReason() = Shell(::onIspNetwork).use { shell ->
        shell.signIn("omar", "battery staple 2")
        shell.runUntil { "Claim now" in it }
        // Another account claims the subscriber's package while the sheet shows.
        File(shell.backend.dataDir, "isp.json").run { writeText(readText().replace("\"claimed\": false", "\"claimed\": true")) }
        shell.content.click("super_cell_activation_dialog_claim_now")
        assertTrue("This package was already claimed." in shell.runUntil { "This package was already claimed." in it })
    }

    // The host's address is that of Netlink's fibre-basic subscriber, whose plan has no package.
    private fun onBasicPlan(data: File) = File(data, "isp.json").run { writeText(readText().replace("10.0.0.8", "127.0.0.1")) }

    @Test fun aSubscriberWithoutThePlanIsSentToTheIspOrPutsItOff() = Shell(::onBasicPlan).use { shell ->
        shell.signIn("omar", "battery staple 2")
        shell.runUntil { "Go to Netlink" in it }
        shell.tap("Go to Netlink")
        assertEquals("https://netlink.invalid/upgrade", shadowOf(shell.activity).nextStartedActivity.data.toString())
        shell.launch()
        shell.runUntil { "Remind me later" in it }
        shell.tap("Remind me later")
        assertFalse("Remind me later" in shell.runUntil { "Remind me later" !in it })
        assertTrue(Analytics.tracker().trackers.filterIsInstance<AnalyticsTracker>().single().backend.let { it as Amplitude }.events.any { it.eventType == "supercell_remind_later" })
    }

    // Omar's Netlink subscription ended five days ago: eight whole days of its grace period are left.
    private fun inGracePeriod(data: File) = File(data, "subscriptions.json").run {
        val end = Instant.now().minus(Duration.ofDays(5)).truncatedTo(ChronoUnit.SECONDS)
        writeText(readText().replaceFirst("[", "[{ \"userId\": \"u2\", \"packageCode\": 2, \"validUntil\": \"$end\", \"paymentMethod\": \"ISP\", \"ispName\": \"Netlink\" },"))
    }

    @Test fun aSubscriberInTheGracePeriodIsAskedToRenewUntilHePutsItOff() = Shell(::inGracePeriod).use { shell ->
        shell.signIn("omar", "battery staple 2")
        val sheet = shell.runUntil { "Your Netlink subscription" in it }
        val ended = LocalDate.now().minusDays(5).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(sheet.any { it.startsWith("Your subscription ended on $ended.") && "within 8 days" in it })
        shell.content.screenshot(File("target/screenshots/grace-period.png"))
        shell.tap("Later")
        shell.runUntil { "Your Netlink subscription" !in it }
        // Put off, it is not shown at the next start.
        shell.launch()
        val next = shell.runUntil { shell.activity.viewModel.mutableSubscription.value.ispName == "Netlink" }
        assertFalse("Your Netlink subscription" in next)
    }

    @Test fun renewingInTheGracePeriodOpensTheSubscriptionPage() = Shell(::inGracePeriod).use { shell ->
        shell.signIn("omar", "battery staple 2")
        shell.runUntil { "Your Netlink subscription" in it }
        shell.tap("Renew")
        assertTrue("Premium package" in shell.runUntil { "Premium package" in it })
    }

    @Test fun aTelecomSubscriberActivatesItsPackageByOtp() = Shell().use { shell ->
        // Nadia's phone is on Skyline Mobile, which offers its package: the start shows its sheet.
        shell.signIn("nadia", "tower bridge 5")
        shell.runUntil { "Send code" in it }
        shell.tap("Send code")
        // The steps' buttons are the first-commit CtaButtonContent: continue, and resend with its countdown.
        // The countdown starts at 120 s; a loaded machine may show it a second on.
        assertTrue(shell.runUntil { "telecom_verify" in shell.content.tags() }.any { it.matches(Regex("in 1[01]\\d s|in 120 s")) })
        val code = shell.backend.smsTo("+15550100005")!!
        shell.runUntil { "in 118 s" in it }
        shell.content.screenshot(File("target/screenshots/telecom-otp.png"))
        // Resend is held back while the timer runs; a wrong code is refused.
        shell.tap("telecom_resend")
        assertTrue(code == shell.backend.smsTo("+15550100005"))
        shell.content.type("telecom_otp_input", if (code == "000000") "111111" else "000000")
        shell.tap("telecom_verify")
        assertTrue("Something went wrong. Please try again." in shell.runUntil { "Something went wrong. Please try again." in it })
        // Near its end (the test leaves one second of the countdown) resend is allowed and texts a new code.
        shell.activity.viewModel.mutableTelecomsState.update { it.copy(timerValue = 1) }
        shell.runUntil { it.none { t -> t.startsWith("in ") && t.endsWith(" s") } }
        shell.tap("telecom_resend")
        shell.runUntil { shell.backend.smsTo("+15550100005") != code }
        val resent = shell.backend.smsTo("+15550100005")!!
        assertTrue(resent != code)
        shell.content.type("telecom_otp_input", resent)
        shell.tap("telecom_verify")
        shell.runUntil { "Your subscription is active." in it }
        shell.tap("Happy streaming")
        shell.runUntil { "Happy streaming" !in it }
        shell.tap("more")
        shell.runUntil { "My subscriptions" in it }
        shell.tap("My subscriptions")
        assertTrue("Subscribed via Skyline Mobile" in shell.runUntil { "Subscribed via Skyline Mobile" in it })
    }

    // A partner's sports film, first of the home page's top picks.
    private fun addPartnerItem(data: File) {
        File(data, "cms.json").run { writeText(readText().replace("\"id=m2,m3\"", "\"id=m8,m2,m3\"")) }
        File(data, "catalogue.json").run { writeText("""[{ "id": "m8", "genre": "g1", "title": "Cup Final", "description": "The final, on the partner's channel.", "image": "posters/m1.jpg", "type": "movie", "externalType": "movie", "duration": 5400, "requiredPackage": 8, "familySafe": true, "externalUrl": "https://partner.example/final" },""" + readText().trimStart().removePrefix("[")) }
    }

    // The partner's item opens its content sheet (the first-commit ActivationSheetContent2); with the
    // consent ticked, continue activates the partner's content for the subscriber.
    @Test fun aPartnersItemOpensItsSheetAndActivates() = Shell(::addPartnerItem).use { shell ->
        shell.signIn()
        shell.tap("grid_item_0")
        shell.tap("details_external_play_button")
        shell.runUntil { "Partner sports" in it }
        shell.tap("partner_consent_checkbox")
        shell.content.screenshot(File("target/screenshots/partner-sheet.png"))
        shell.tap("tod_activation_dialog_watch_on_tod")
        shell.runUntil { "Partner sports" !in it }
        val activated = app1001.common.domain.model.account.UserActivateContentType.TOD_KEY_USER_ACTIVATE_CONTENT
        assertTrue(shell.activity.viewModel.userActivateContentUseCase.isUserActivateContent(activated))
        assertEquals(app1001.common.domain.model.isp.ISPActivationEffect.OnTodActivationSuccess, shell.activity.lastMessage.value)
    }

    // The grace period sheet's "redeem a voucher" opens the voucher screen, whose redeem is DispatchTask's kind 0.
    @Test fun aVoucherActivatesItsPackageOnceAndAnEmptyCodeIsRefused() = Shell(::inGracePeriod).use { shell ->
        shell.signIn("omar", "battery staple 2")
        shell.runUntil { "Your Netlink subscription" in it }
        shell.tap("Redeem a voucher")
        shell.runUntil { "Redeem and subscribe" in it }
        shell.content.imeAction("voucher_screen_code_input")
        assertTrue("Enter a voucher code." in shell.runUntil { "Enter a voucher code." in it })
        shell.content.type("voucher_screen_code_input", "gift2premium0000")
        shell.content.click("voucher_screen_redeem_voucher")
        assertTrue("This voucher has already been used." in shell.runUntil { "This voucher has already been used." in it })
        shell.content.type("voucher_screen_code_input", "GIFT2PREMIUM0001")
        shell.content.click("voucher_screen_redeem_voucher")
        shell.runUntil { "Your voucher is redeemed and your package is active." in it }
        shell.content.screenshot(File("target/screenshots/voucher.png"))
        shell.content.click("voucher_screen_cancel_button")
        shell.runUntil { "Redeem and subscribe" !in it }
        shell.tap("more")
        shell.runUntil { "My subscriptions" in it }
        shell.tap("My subscriptions")
        assertTrue("Premium package" in shell.runUntil { "Premium package" in it })
    }

    // My subscriptions' plan page for a user without a package: its "redeem a voucher" opens the voucher screen.
    @Test fun myPlansRedeemOpensTheVoucherScreen() = Shell().use { shell ->
        shell.signIn("omar", "battery staple 2")
        shell.tap("more")
        shell.runUntil { "My subscriptions" in it }
        shell.tap("My subscriptions")
        shell.tap("Redeem a voucher")
        shell.runUntil { "Redeem and subscribe" in it }
        shell.content.type("voucher_screen_code_input", "GIFT2PREMIUM0001")
        shell.content.click("voucher_screen_redeem_voucher")
        val done = "Your voucher is redeemed and your package is active."
        assertTrue(done in shell.runUntil { done in it })
    }

    // Night Market needs the Basic package here: its subscribe offers that package, which billing leaves unpaid.
    @Test fun subscribingOffersTheItemsPackageWhoseUnpaidAnswerGrantsNothing() = Shell { data ->
        File(data, "catalogue.json").run { writeText(readText().replace("\"requiredPackage\": 2, \"familySafe\": false", "\"requiredPackage\": 1, \"familySafe\": false")) }
    }.use { shell ->
        shell.signIn("omar", "battery staple 2")
        shell.awaitRail("rail_1")
        shell.awaitRail()
        shell.tap("asset_card__1")
        shell.runUntil { "Night Market" in it }
        shell.tap("details_subscribe_button")
        assertTrue("Basic package" in shell.runUntil { "Basic package" in it })
        shell.content.click("subscription_subscribe_button")
        assertTrue("The payment was not completed. You are not subscribed." in shell.runUntil { "The payment was not completed. You are not subscribed." in it })
        shell.content.screenshot(File("target/screenshots/subscribe-unpaid.png"))
        val api = ((RuntimeEnvironment.getApplication() as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        assertTrue(shell.call { api.fetchLatestSubscriptions() }.getOrThrow().subscriptions.all { it.isExpired })
    }
}

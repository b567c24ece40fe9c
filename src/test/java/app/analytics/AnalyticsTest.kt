/*
 * Launches the app in Shell, drives screens and taps, then compares the events that the Amplitude
 * and Firebase Analytics backends recorded. The Amplitude instance is the backend of the single
 * AnalyticsTracker registered in Analytics.tracker(). levelTwoSendsToFirebase first starts a
 * second tracker at level 2. Firebase's event log is read through a fresh getInstance call each
 * time.
 */
package app.analytics

import amplitude.Amplitude
import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.component.ComponentOwner
import app.di.AppComponent
import app1001.analytics.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screen views (page and details) and menu clicks from the start reach the backend the log level selects. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val firebase get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Shared start for the screen-view tests: wait for the home screen, open the Movies tab, and
     * return once "Movies" is shown at least twice.
     */
    private fun Shell.openMovies() {
        runUntil { "more" in it }
        tap("Movies")
        runUntil { it.count { t -> t == "Movies" } >= 2 }
    }

    @Test
    fun theAppsLevelSendsToAmplitude() = Shell().use { shell ->
        val amplitude = Analytics.tracker().trackers.filterIsInstance<AnalyticsTracker>().single().backend as Amplitude
        // Opens Movies, waits for its grid, then opens the first grid item until that film's
        // description appears, giving a page view and then a details view.
        shell.openMovies()
        shell.runUntil { "grid_item_0" in shell.content.tags() }
        shell.tap("grid_item_0")
        shell.runUntil { "A drive across the desert." in it }
        // The first launch's own event comes when the start has loaded its data, in no set order.
        val tracked = amplitude.events.filter { it.eventType != "session_start" && it.eventType != "app_launch_first_time" }.map { it.eventType to it.eventProperties }
        assertTrue(amplitude.events.any { it.eventType == "app_launch_first_time" })
        // The start's launch event first (MainViewModel's AppStarted).
        assertEquals(listOf(
            "app_launch" to launchParams("Anonymous", "", "0", "", "", "", ""),
            "screen.view" to mapOf("screenTitle" to "Home", "screenType" to "page", "screen_name" to "Home"),
            "menu_clicked" to mapOf("menu_item" to "Movies", "page_id" to "movies"),
            "screen.view" to mapOf("screenTitle" to "Movies", "screenType" to "page", "screen_name" to "Movies"),
            "screen.view" to mapOf("screenTitle" to "Movie", "screenType" to "details", "screen_name" to "Movie"),
        ), tracked)
        // At the app's own level, none of these events reach Firebase.
        assertEquals(0, firebase.events.size)
    }

    /**
     * Builds the expected app_launch properties; sign_up_date is always empty here, and the test
     * passes "Anonymous" with a "0" package type for a signed-out start.
     */
    private fun launchParams(status: String, source: String, packageType: String, period: String, method: String, isp: String, end: String) = mapOf(
        "subscription_status" to status, "subscription_source" to source, "package_type" to packageType, "payment_period" to period,
        "payment_method" to method, "b2b_subscription" to isp, "sign_up_date" to "", "last_subscription_date" to end,
    )

    @Test
    fun aTelecomsSendCodeIsLogged() = Shell().use { shell ->
        val amplitude = Analytics.tracker().trackers.filterIsInstance<AnalyticsTracker>().single().backend as Amplitude
        shell.runUntil { "more" in it }
        // The API here comes from the app component's provider rather than the activity's view
        // model.
        val api = ((RuntimeEnvironment.getApplication() as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        // The login result is not checked; the following launch relies on nadia being signed in.
        shell.call { loginWithCredentials(api, "nadia", "tower bridge 5") }
        // The next start offers Nadia's telecom package.
        shell.launch()
        shell.runUntil { "Send code" in it }
        shell.tap("Send code")
        shell.runUntil { "Verification code" in it }
        // single fails the test if the click event was logged zero times or more than once.
        val sent = amplitude.events.single { it.eventType == "telco_activation_clicked" }.eventProperties
        // The properties carry the telecom's name and nadia's user id, u5.
        assertEquals(mapOf("telco_name" to "Skyline Mobile", "User_ID" to "u5", "phone_number" to "05"), sent)
    }

    @Test
    fun levelTwoSendsToFirebase() = Shell().use { shell ->
        Analytics.tracker().start(AnalyticsTracker(RuntimeEnvironment.getApplication(), 2))
        shell.openMovies()
        // Firebase logs "screen_view" rather than "screen.view". Each Bundle becomes a map of
        // strings so it compares with plain maps, and the first-launch event is dropped.
        val logged = firebase.events.filter { it.first != "app_launch_first_time" }.map { (name, bundle) -> name to bundle.keySet().associateWith { bundle.getString(it) } }
        assertEquals(listOf(
            "screen_view" to mapOf("screenTitle" to "Home", "screenType" to "page", "screen_name" to "Home"),
            "menu_clicked" to mapOf("menu_item" to "Movies", "page_id" to "movies"),
            "screen_view" to mapOf("screenTitle" to "Movies", "screenType" to "page", "screen_name" to "Movies"),
        ), logged)
    }
}

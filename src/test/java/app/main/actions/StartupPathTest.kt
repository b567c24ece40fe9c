/*
 * Checks what the first screens show under different startup conditions. Each test shapes the
 * environment first, either by editing backend data files before the Shell starts or through
 * Robolectric's network and package shadows. It then waits for an expected string and compares the
 * main view model's application status. shows bundles the start, the wait, a screenshot and the
 * caller's further checks, in that order.
 */
package app.main.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app1001.common.domain.model.cms.ApplicationStatus
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import tv.app1001.android.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartupPathTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Rewrites one exact text in config.json; when nothing matches, the file is left as it was.
     */
    private fun config(data: File, from: String, to: String) = File(data, "config.json").run { writeText(readText().replace(from, to)) }

    // Starts the program, waits for the screen to show text, keeps a screenshot under name, then checks the rest.
    private fun shows(name: String, text: String, edit: (File) -> Unit, then: (Shell) -> Unit) = Shell(edit).use { shell ->
        val texts = shell.runUntil { text in it }
        // runUntil returns the last polled texts, so this fails if the wait gave up without
        // finding the text.
        assertTrue(text in texts)
        shell.content.screenshot(File("target/screenshots/$name.png"))
        then(shell)
    }

    @Test fun callerOutsideTheAllowedCountriesSeesTheGeoblockScreen() {
        shows("geoblocked", context.getString(R.string.geoblockErrorDescription), {
            File(it, "geo.json").writeText("""[{ "address": "127.0.0.1", "country": "FR" }]""")
        }) { assertEquals(ApplicationStatus.GEOBLOCKED, it.activity.viewModel.appState.value.status) }
    }

    @Test fun vpnNetworkSeesTheVpnScreen() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The VPN transport and internet capability are set on the active network before the Shell
        // starts, so the startup check sees them.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        shows("vpn", context.getString(R.string.vpnErrorMessage), {}) { assertEquals(ApplicationStatus.VPN_CONNECTED, it.activity.viewModel.appState.value.status) }
    }

    // The version check runs as the status settles, so it sees the configuration stored by the
    // first start when the program is opened again.
    @Test fun versionBelowTheRequiredOneSeesTheForceUpdateOnTheNextStart() = Shell { config(it, "\"android\": \"1.0.0\"", "\"android\": \"2.0.0\"") }.use { shell ->
        shell.runUntil { "more" in it }
        shell.launch()
        val title = context.getString(R.string.updateRequiredTitle)
        assertTrue(title in shell.runUntil { title in it })
        shell.content.screenshot(File("target/screenshots/force-update.png"))
        // With no store app on the device, its button leaves the dialog up.
        shadowOf(context).checkActivities(true)
        shell.tap(context.getString(R.string.update))
        // runUntil { true } returns the current texts at once, and the dialog title must still be
        // among them.
        assertTrue(title in shell.runUntil { true })
    }

    @Test fun arabicLaysTheBarOutRightToLeft() {
        // With Arabic as the default, "more" must lie left of the other bar item, so the bar runs
        // right to left.
        shows("arabic", "more", { config(it, "\"defaultLocale\": \"en\"", "\"defaultLocale\": \"ar\"") }) { assertTrue(it.content.leftOf("more") < it.content.leftOf("أفلام")) }
    }
}

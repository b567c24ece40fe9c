/*
 * Launches the app under Robolectric through Shell, which each test closes with use, and waits on
 * runUntil, whose returned texts the tests then check. The first test follows start-up: a resumed
 * activity, the application status reaching ACTIVE, then the bottom bar with four items and
 * "more"; it saves splash and main screenshots and checks the image loader's disk cache. The
 * second cuts the emulated internet and restores it, expecting an offline message while the bar is
 * gone.
 */
package mobile.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import coil3.PlatformContext
import coil3.SingletonImageLoader
import app1001.common.domain.model.cms.ApplicationStatus
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherActivityShowsTheSplashThenTheMainShell() = Shell().use { shell ->
        val application = RuntimeEnvironment.getApplication() as Mobile1001Application
        assertEquals(Lifecycle.State.RESUMED, shell.activity.lifecycle.currentState)
        assertEquals(application.appInfo, shell.activity.appInfo)
        // The splash screenshot is taken once the status is ACTIVE, before waiting for the bar.
        shell.runUntil { shell.activity.viewModel.appState.value.status == ApplicationStatus.ACTIVE }
        shell.content.screenshot(File("target/screenshots/splash.png"))
        val texts = shell.runUntil { "more" in it }
        shell.content.screenshot(File("target/screenshots/main.png"))
        // Seven navigation items from the backend: the bar, drawn after the page, shows four and "more", which lists the rest.
        assertEquals(listOf("Home", "Movies", "Series", "Live", "more"), texts.filter { it in listOf("Home", "Movies", "Series", "Live", "more", "Kids") }.takeLast(5))
        assertFalse("Kids" in texts)
        // Card images load through the application's image loader, with its disk cache in the app's files.
        assertEquals(application.filesDir, SingletonImageLoader.get(PlatformContext.INSTANCE).diskCache!!.directory.toFile())
    }

    @Test
    fun withoutTheInternetThePagesShowSoAndTheBarGoesUntilItIsBack() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        val manager = shell.activity.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        // Sets the active network's capabilities first, with INTERNET only when internet is true,
        // then tells every registered callback onAvailable or onLost, so a callback that reads the
        // capabilities sees the new state.
        fun reach(internet: Boolean) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(network, capabilities)
            shadowOf(manager).networkCallbacks.forEach { if (internet) it.onAvailable(network) else it.onLost(network) }
        }
        reach(false)
        val texts = shell.runUntil { "No internet connection" in it && "more" !in it }
        assertFalse("more" in texts)
        shell.content.screenshot(File("target/screenshots/no-internet.png"))
        reach(true)
        // Waits for both conditions together, so the bar has returned and the message has gone in
        // the same texts.
        assertFalse("No internet connection" in shell.runUntil { "more" in it && "No internet connection" !in it })
    }
}

package mobile.app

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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherActivityShowsTheSplashThenTheMainShell() = Shell().use { shell ->
        val application = RuntimeEnvironment.getApplication() as Mobile1001Application
        assertEquals(Lifecycle.State.RESUMED, shell.activity.lifecycle.currentState)
        assertEquals(application.appInfo, shell.activity.appInfo)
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
}

package mobile.app

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherActivityStartsAndComposesItsFirstScreen() {
        val application = RuntimeEnvironment.getApplication() as Mobile1001Application
        assertNotNull(application.appInfo)
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Mobile1001Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(application.appInfo, activity.appInfo)
        assertNotNull(activity.viewModel)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val screenshot = File("target/screenshots/start.png")
        content.screenshot(screenshot)
        assert(screenshot.length() > 0)
    }
}

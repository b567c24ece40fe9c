// Stand-in for the session replay SDK's analytics plugin, which no registry here serves: set up for
// the application, it makes the recorder (sessionReplay) and attaches it to each activity's window as
// the activity resumes (the merged DispatchLambda's kind 13); what it records goes to the server the client's
// configuration names.
package replay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.dispatch3.DispatchLambda
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.MaskLevel

class ReplayPlugin(private val maskLevel: MaskLevel? = null) {
    lateinit var sessionReplay: SessionReplay

    fun setup(application: Application, deviceId: String, sessionId: Long, serverUrl: () -> String?) {
        sessionReplay = SessionReplay(application, deviceId, sessionId, serverUrl, maskLevel)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                activity.window.peekDecorView()?.let(DispatchLambda(13, sessionReplay, activity.window))
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun flush() = sessionReplay.flush()
}

// Recording stand-in for the Amplitude analytics client (com.amplitude.android.Amplitude and its
// configuration), which no registry here serves: it keeps every event it is given, and once built
// sets up its plug-ins (the session replay plug-in) with its device and session ids.
package amplitude

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import events.BaseEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import options.Options
import app.lambda.MultiActionLambda
import replay.ReplayPlugin
import java.util.UUID

enum class AmplitudeFeature {
    SESSIONS;

    companion object {
        /** The features that need the activity callbacks. */
        val activityCallbackOptions = setOf(SESSIONS)
    }
}

class AmplitudeConfiguration(val context: Context, val autocapture: Set<AmplitudeFeature>) {
    /**
     * Where the plug-ins send what they record, read each time they send; null stands for the SDK's
     * own servers, which can't be reached from here.
     */
    var serverUrl: () -> String? = { null }
}

class Amplitude(
    val configuration: AmplitudeConfiguration,
    val options: Options,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val storageDispatcher: CoroutineDispatcher,
    val retryDispatcher: CoroutineDispatcher,
) {
    val deviceId = UUID.randomUUID().toString()
    val sessionId = System.currentTimeMillis()
    val timeline = com.amplitude.android.Timeline(sessionId)
    val logger = app.logging.Logger("Amplitude")
    var userId: String? = null
        private set
    val events = mutableListOf<BaseEvent>()
    val plugins = mutableListOf<ReplayPlugin>()
    var isBuilt = false
        private set

    val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (events.none { it.eventType == "session_start" }) track("session_start", null)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun add(plugin: ReplayPlugin) {
        plugins += plugin
    }

    fun build() {
        isBuilt = true
        plugins.forEach {
            it.setup(configuration.context as Application, deviceId, sessionId) { configuration.serverUrl() }
            // The plug-in's recorder takes the client's device and session (MultiActionLambda kind 12).
            MultiActionLambda(12, this, it).invoke(null)
        }
    }

    fun updateUserId(userId: String) {
        this.userId = userId
    }

    fun track(eventType: String, eventProperties: Map<String, Any?>?) {
        trackEvent(BaseEvent().also {
            it.eventType = eventType
            it.eventProperties = eventProperties
        })
    }

    @Synchronized
    fun trackEvent(event: BaseEvent) {
        events += event
    }
}

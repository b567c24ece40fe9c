/*
 * Routes tracking calls to one of three backends chosen by logLevel: 0 writes Timber debug lines,
 * 1 drives an Amplitude client and any other value drives FirebaseAnalytics. The backend field is
 * the state all methods share. For levels other than 0 it must be set by start() before any other
 * call, because those methods cast it to the concrete client. Event parameters are passed as a map
 * to Amplitude, but for Firebase they are cast to String, cut to 100 characters and copied into a
 * Bundle.
 */
package app.analytics

import amplitude.Amplitude
import amplitude.AmplitudeConfiguration
import amplitude.AmplitudeFeature
import events.IdentifyEvent
import hooks.ShutdownHook
import identity.Identify
import logging.SdkLogger
import options.Options
import plugins.AmplitudePlugin
import tracking.AnalyticsEvent
import tracking.Tracker
import utils.ComposeCard
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

// logLevel selects the backend: 0 only logs, 1 sends to Amplitude, any other value to Firebase
class AnalyticsTracker(val context: Context, val logLevel: Int) : Tracker {

    // The log tag (0), the Amplitude client (1) or the FirebaseAnalytics instance (others)
    lateinit var backend: Any

    /**
     * Levels 1 and 2 leave backend unset until start(). Every other level gets the class's simple
     * name at once, so buildLogPrefix can read it before start(). For levels above 2, start() then
     * replaces that name with the Firebase instance.
     */
    init {
        when (logLevel) {
            1, 2 -> {
            }
            else -> {
                backend = this::class.java.simpleName
            }
        }
    }

    /**
     * Joins the application label name, the package name and backend's string form with colons. It
     * is only called from level-0 branches, where backend still holds the class name set in init.
     */
    fun buildLogPrefix(): String {
        return "${context.applicationInfo.name}:${context.applicationInfo.packageName}:$backend"
    }

    override fun start() {
        when (logLevel) {
            0 -> {
                Timber.d("${buildLogPrefix()} has started!!")
            }
            1 -> {
                val configuration = AmplitudeConfiguration(context, setOf(AmplitudeFeature.SESSIONS))
                val amplitude = Amplitude(
                    configuration,
                    Options(5),
                    CoroutineScope(SupervisorJob()),
                    Executors.newCachedThreadPool().asCoroutineDispatcher(),
                    Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
                    Executors.newSingleThreadExecutor().asCoroutineDispatcher()
                )
                // addShutdownHook throws IllegalStateException once shutdown has begun; catching
                // it lets start() still build the client.
                try {
                    Runtime.getRuntime().addShutdownHook(ShutdownHook(amplitude, 3))
                } catch (e: IllegalStateException) {
                    // the JVM is already shutting down
                }
                // Activity callbacks are only registered when an enabled feature needs them
                if (configuration.autocapture.any { it in AmplitudeFeature.activityCallbackOptions }) {
                    (configuration.context as Application)
                        .registerActivityLifecycleCallbacks(amplitude.activityLifecycleCallbacks)
                }
                // Assigned before add and build so later methods see the Amplitude client. The
                // lifecycle registration above casts configuration.context to Application, which
                // throws for any other context.
                backend = amplitude
                (backend as Amplitude).add(AmplitudePlugin())
                (backend as Amplitude).build()
            }
            else -> {
                backend = FirebaseAnalytics.getInstance(context)
            }
        }
    }

    /**
     * Level 1 drops errors. Firebase logs every error under the fixed name "app_error", whatever
     * event.name is.
     */
    override fun trackError(event: AnalyticsEvent) {
        when (logLevel) {
            0 -> {
                Timber.d("${buildLogPrefix()} trackError ${event.name}")
            }
            1 -> {
            }
            else -> {
                val attrs = mutableMapOf<String, String>()
                event.params?.iterator()?.forEach {
                    // A null or non-String value makes this cast throw. A 150-character value is
                    // stored as its first 100 characters.
                    attrs[it.key] = (it.value as String).take(100)
                }
                val bundle = Bundle()
                attrs.entries.forEach {
                    bundle.putString(it.key, it.value)
                }
                (backend as FirebaseAnalytics).logEvent("app_error", bundle)
            }
        }
    }

    override fun setUserId(userId: String) {
        when (logLevel) {
            0 -> {
                Timber.d("${buildLogPrefix()} setId $userId")
            }
            1 -> {
                val amplitude = backend as Amplitude
                // Runs asynchronously on Amplitude's own scope and dispatcher, so setUserId
                // returns before the id is applied.
                amplitude.scope.launch(amplitude.dispatcher) {
                    amplitude.updateUserId(userId)
                }
            }
            else -> {
                (backend as FirebaseAnalytics).setUserId(userId)
            }
        }
    }

    /**
     * For Firebase, dots in the name become underscores, so "screen.view" is logged as
     * "screen_view".
     */
    override fun trackEvent(event: AnalyticsEvent) {
        when (logLevel) {
            0 -> {
                Timber.d("${buildLogPrefix()} trackEvent ${event.name}")
            }
            1 -> {
                // Copying leaves event.params untouched. When params is null it stays null, so no
                // screen_name is added.
                val params = event.params?.toMutableMap()
                if (event.name == "screen.view" && params != null) {
                    // A screenTitle of "Home" gives screen_name "Home"; a missing or null title
                    // gives "".
                    params["screen_name"] = event.params?.get("screenTitle") as String? ?: ""
                }
                (backend as Amplitude).track(event.name, params)
            }
            else -> {
                val attrs = mutableMapOf<String, String>()
                event.params?.iterator()?.forEach {
                    attrs[it.key] = (it.value as String).take(100)
                }
                val bundle = Bundle()
                attrs.entries.forEach {
                    bundle.putString(it.key, it.value)
                }
                // The title is capped at 100 characters. With no screenTitle, screen_name is put
                // as a null string.
                if (event.name == "screen.view") {
                    val screenTitle = event.params?.get("screenTitle") as String?
                    bundle.putString("screen_name", screenTitle?.take(100))
                }
                (backend as FirebaseAnalytics).logEvent(event.name.replace(".", "_"), bundle)
            }
        }
    }

    /**
     * Only level 0 reacts, by logging the level; Amplitude and Firebase ignore it.
     */
    override fun setLogLevel(level: Int) {
        when (logLevel) {
            0 -> {
                Timber.d("${buildLogPrefix()} log level: $level")
            }
            1 -> {
            }
            else -> {
            }
        }
    }

    /**
     * Level 0 asks ComposeCard.isEnabled(context) and logs the answer; the other levels always
     * report true.
     */
    override fun isEnabled(): Boolean {
        return when (logLevel) {
            0 -> {
                ComposeCard.isEnabled(context).also {
                    Timber.d("${buildLogPrefix()} is enabled $it")
                }
            }
            1 -> {
                true
            }
            else -> {
                true
            }
        }
    }

    /**
     * Firebase stores at most the first 36 characters of the number.
     */
    override fun setUserProperty(phoneNumber: String) {
        when (logLevel) {
            0 -> {
                Timber.d("${buildLogPrefix()} setUserProperty phone_number: $phoneNumber")
            }
            1 -> {
                // An Identify with a single $set operation for phone_number
                val identify = Identify(1)
                // The Identify is locked while it is checked and changed. A phone_number $set is
                // skipped, with a warning, if a $clearAll exists or phone_number was already used.
                synchronized(identify) {
                    if (identify.properties.containsKey("\$clearAll")) {
                        SdkLogger.instance.warn("This Identify already contains a \$clearAll operation, ignoring operation %s")
                    } else if (identify.propertySet.contains("phone_number")) {
                        SdkLogger.instance.warn("Already used property phone_number in previous operation, ignoring operation \$set")
                    } else {
                        if (!identify.properties.containsKey("\$set")) {
                            identify.properties["\$set"] = LinkedHashMap<String, Any>()
                        }
                        // The unchecked cast relies on the map created just above whenever $set
                        // was absent.
                        val setOperations = identify.properties["\$set"] as MutableMap<String, Any>
                        setOperations["phone_number"] = phoneNumber
                        identify.propertySet.add("phone_number")
                    }
                }
                val amplitude = backend as Amplitude
                val event = IdentifyEvent()
                event.eventType = "\$identify"
                // Copies the outer map and each nested map one level deep. For example, {"$set":
                // {phone_number: p}} yields new outer and inner maps, so the event shares no
                // mutable map with identify.
                val userProperties = synchronized(identify) {
                    val copy = identify.properties.toMutableMap()
                    for ((key, value) in copy) {
                        if (value is Map<*, *>) {
                            copy[key] = value.toMutableMap()
                        }
                    }
                    copy
                }
                event.userProperties = userProperties
                amplitude.trackEvent(event)
            }
            else -> {
                (backend as FirebaseAnalytics).setUserProperty("phone_number", phoneNumber.take(36))
            }
        }
    }
}

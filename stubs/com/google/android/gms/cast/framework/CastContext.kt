// Stand-in for the Google Cast SDK's framework (com.google.android.gms.cast.framework), which no
// registry here serves. A cast device is chosen from the system's route picker on a phone; here a
// session is started on the one stand-in device by startSession. The session manager tells its
// listeners of each session's start and end; a session holds the device's RemoteMediaClient.
package com.google.android.gms.cast.framework

import android.content.Context
import android.content.Intent
import com.google.android.gms.cast.framework.media.RemoteMediaClient

open class Session internal constructor(val sessionId: String) {
    var isConnected = false
        internal set
    var isSuspended = false
        internal set
    val isDisconnected: Boolean get() = !isConnected
}

class CastSession internal constructor(sessionId: String) : Session(sessionId) {
    val remoteMediaClient = RemoteMediaClient()
}

interface SessionManagerListener<T : Session> {
    fun onSessionStarting(session: T) {}
    fun onSessionStarted(session: T, sessionId: String) {}
    fun onSessionStartFailed(session: T, error: Int) {}
    fun onSessionEnding(session: T) {}
    fun onSessionEnded(session: T, error: Int) {}
    fun onSessionResuming(session: T, sessionId: String) {}
    fun onSessionResumed(session: T, wasSuspended: Boolean) {}
    fun onSessionResumeFailed(session: T, error: Int) {}
    fun onSessionSuspended(session: T, reason: Int) {}
}

class SessionManager internal constructor() {
    private val listeners = ArrayList<SessionManagerListener<CastSession>>()
    private var count = 0

    var currentCastSession: CastSession? = null
        private set

    fun addSessionManagerListener(listener: SessionManagerListener<CastSession>, type: Class<CastSession>) { listeners.add(listener) }
    fun removeSessionManagerListener(listener: SessionManagerListener<CastSession>, type: Class<CastSession>) { listeners.remove(listener) }

    /** Connects to the stand-in device. */
    fun startSession(intent: Intent) {
        if (currentCastSession != null) return
        val session = CastSession("session-${++count}")
        listeners.toList().forEach { it.onSessionStarting(session) }
        session.isConnected = true
        currentCastSession = session
        listeners.toList().forEach { it.onSessionStarted(session, session.sessionId) }
    }

    fun endCurrentSession(stopCasting: Boolean) {
        val session = currentCastSession ?: return
        listeners.toList().forEach { it.onSessionEnding(session) }
        if (stopCasting) session.remoteMediaClient.stop()
        session.isConnected = false
        currentCastSession = null
        listeners.toList().forEach { it.onSessionEnded(session, 0) }
    }
}

/** One for the application. */
class CastContext private constructor(private val application: Context) {
    val sessionManager = SessionManager()

    /** The app gives no options provider, so there are no media options (no expanded controller activity). */
    val castOptions = CastOptions(null)

    companion object {
        private var instance: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = synchronized(this) {
            instance?.takeIf { it.application === context.applicationContext }
                ?: CastContext(context.applicationContext).also { instance = it }
        }
    }
}

/** The Cast options an app provides: its media options, if any. */
class CastOptions(val castMediaOptions: CastMediaOptions?)

/** The Cast media options: the activity of the expanded controls. */
class CastMediaOptions(val expandedControllerActivityClassName: String?)

package cache

import android.os.Handler
import android.os.Looper

/**
 * Clears the analytics' cached events, on its handler's thread, while it is enabled
 * (CallbackDispatcher kinds 13 to 17).
 */
class ClearCacheHandler(val analytics: MutableList<Any?>) {
    val handler = Handler(Looper.getMainLooper())
    private var enabled = true
    var cleared = false
        private set

    fun isEnabled(): Boolean = enabled

    fun enable(on: Boolean) {
        enabled = on
    }

    fun clear() {
        analytics.clear()
        cleared = true
    }
}

/** Runs on the handler's thread: kind 1 clears the cached analytics events. */
class AnalyticsTask(private val analytics: MutableList<Any?>, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) analytics.clear()
    }
}

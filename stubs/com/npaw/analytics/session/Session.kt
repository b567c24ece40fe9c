// Recording stand-in for the NPAW core's session (com.npaw.analytics.session), whose core no registry here serves: it
// starts and stops, and records each event given to it while it runs (its name and parameters).
package com.npaw.analytics.session

class Session {
    /** The events recorded, in order: their names and parameters. */
    val events = java.util.Collections.synchronizedList(mutableListOf<Pair<String, Map<String, String?>>>())

    @Volatile
    var isActive = false
        private set

    fun start() {
        isActive = true
    }

    fun stop() {
        isActive = false
    }

    @Suppress("UNUSED_PARAMETER")
    fun event(name: String, params: Map<String, String?>, hasEndDatetime: Boolean) {
        if (!isActive) start()
        events += name to params
    }
}

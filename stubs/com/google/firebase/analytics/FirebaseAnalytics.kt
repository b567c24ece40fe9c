// Recording stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which no
// registry here serves: one instance per application, keeping the events, user id and user properties.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.WeakHashMap

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle>>()
    val userProperties = LinkedHashMap<String, String?>()
    var userId: String? = null
        private set

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events += name to (params ?: Bundle())
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        private val instances = WeakHashMap<Context, FirebaseAnalytics>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics = instances.getOrPut(context.applicationContext) { FirebaseAnalytics() }
    }
}

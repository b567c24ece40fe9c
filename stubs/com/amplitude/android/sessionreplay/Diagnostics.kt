// Stand-in for the session replay SDK's Diagnostics: records the errors it is told of, by source.
package com.amplitude.android.sessionreplay

object Diagnostics {
    val errors = mutableListOf<String>()

    @JvmStatic
    fun trackError(error: Any, source: String) {
        errors += "$source: $error"
    }
}

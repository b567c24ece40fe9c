// Stand-in for the NPAW SDK's loggers (com.npaw.shared.extensions.Log and the balancer's), which no
// registry here serves: they log through android.util.Log.
package com.npaw.shared.extensions

object Log {
    class Logger(private val tag: String) {
        fun debug(message: String) {
            android.util.Log.d(tag, message)
        }

        fun info(message: String) {
            android.util.Log.i(tag, message)
        }

        fun warn(message: String) {
            android.util.Log.w(tag, message)
        }
    }
}

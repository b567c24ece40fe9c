// OkHttp: the duration check of its builder (Util.checkDuration, b), as compiled code calls it; it hands on
// to OkHttp's own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package okhttp3.internal

import java.util.concurrent.TimeUnit

object Util {
    @JvmStatic
    fun b(name: String, duration: Long, unit: TimeUnit): Int = checkDuration(name, duration, unit)
}

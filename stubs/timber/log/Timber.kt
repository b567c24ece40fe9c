// Stand-in for Timber's logging facade (timber.log.Timber), which no registry here serves as a jar: it logs through android.util.Log.
package timber.log

import android.util.Log

object Timber {
    private const val TAG = "Timber"

    // The tag of the next log call only.
    private var nextTag: String? = null

    @JvmStatic
    fun tag(tag: String): Timber {
        nextTag = tag
        return this
    }

    /** tag, by its compiled name. */
    @JvmStatic
    fun c(tag: String): Timber = tag(tag)

    private fun takeTag(): String = (nextTag ?: TAG).also { nextTag = null }

    @JvmStatic
    fun d(t: Throwable?, message: String, vararg args: Any?) {
        Log.d(takeTag(), format(message, args), t)
    }

    @JvmStatic
    fun e(t: Throwable?, message: String, vararg args: Any?) {
        Log.e(takeTag(), format(message, args), t)
    }

    @JvmStatic
    fun w(t: Throwable?, message: String, vararg args: Any?) {
        Log.w(takeTag(), format(message, args), t)
    }

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun d(t: Throwable) {
        Log.d(TAG, t.message, t)
    }

    @JvmStatic
    fun e(t: Throwable) {
        Log.e(TAG, t.message, t)
    }

    @JvmStatic
    fun e(message: String, vararg args: Any?) {
        Log.e(TAG, format(message, args))
    }

    @JvmStatic
    fun i(message: String, vararg args: Any?) {
        Log.i(takeTag(), format(message, args))
    }

    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else message.format(*args)
}

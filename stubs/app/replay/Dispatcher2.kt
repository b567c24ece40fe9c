// Stand-in for the session replay SDK's internals that the first-commit app.replay files use (no
// registry here serves the SDK): the logger front (Dispatcher2) and its lazy log messages.
package app.replay

import A6.b_2
import android.util.Log

/** Hands log messages to the SDK logger; a message is built only when it is logged. */
class Dispatcher2(@JvmField val logger: b_2?) {
    fun logError(message: String) {
        logger?.d(message)
    }

    fun verbose(message: () -> Any?) {
        logger?.a(message().toString())
    }

    fun debug(message: () -> Any?) {
        logger?.a(message().toString())
    }

    fun error(message: () -> Any?) {
        logger?.d(message().toString())
    }
}

/** The SDK logger, through android.util.Log. */
object ReplayLogger : b_2 {
    override fun a(message: String) {
        Log.d("SessionReplay", message)
    }

    override fun d(message: String) {
        Log.w("SessionReplay", message)
    }
}

class SizeMessage(private val size: Long, private val kind: Int) : () -> String {
    override fun invoke() = "Writing $size bytes to storage"
}

class ErrorMessage(private val error: Throwable, private val kind: Int) : () -> String {
    override fun invoke() = if (kind == 5) "Failed to append to file: $error" else "Failed to write event: $error"
}

class FileMessage(private val name: String, private val kind: Int) : () -> String {
    override fun invoke() = if (kind == 2) "Failed to delete file $name" else "File $name does not exist"
}

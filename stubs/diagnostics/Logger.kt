// Compose's internal error log, through Android's log.
package diagnostics

object Logger {
    fun error(message: String) {
        android.util.Log.e("Compose", message)
    }
}

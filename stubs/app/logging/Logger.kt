// Stand-in for the session replay SDK's logger: debug lines go to the Android log under its tag.
package app.logging

class Logger(private val tag: String) {
    fun debug(message: String) {
        android.util.Log.d(tag, message)
    }
}

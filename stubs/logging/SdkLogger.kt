// Stand-in for the Amplitude client's logger, which no registry here serves: it logs through android.util.Log.
package logging

import android.util.Log

class SdkLogger {
    fun warn(message: String) {
        Log.w("Amplitude", message)
    }

    companion object {
        val instance = SdkLogger()
    }
}

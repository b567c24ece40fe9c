// The logging tracker logs only in a debuggable build.
package utils

import android.content.Context
import app1001.core.build.BuildConfigUtils

object ComposeCard {
    fun isEnabled(context: Context): Boolean = BuildConfigUtils.isDebuggable(context)
}

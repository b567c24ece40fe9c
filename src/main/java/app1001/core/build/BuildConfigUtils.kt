package app1001.core.build

import android.content.Context
import android.content.pm.ApplicationInfo

object BuildConfigUtils {
    // Reads the installed package's flags, so it holds for the build actually running.
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

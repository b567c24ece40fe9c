// Hilt: EntryPoints.get(activity, entryPoint), the activity's component as the entry point asked for.
package entry

import android.app.Activity
import dagger.hilt.EntryPoints

object EntryPointLookup {
    @JvmStatic
    fun fromActivity(entryPoint: Class<*>, activity: Activity): Any = EntryPoints.get(activity, entryPoint)
}

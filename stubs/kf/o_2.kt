// The process-wide accessor of the application status observer registry (c), under its shrunk name.
package kf

import app.status.StatusObserverRegistryImpl

object o_2 {
    @JvmStatic
    fun c(): Any = StatusObserverRegistryImpl.instance
}

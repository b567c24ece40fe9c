package status

import app1001.core.connection.NetworkStatus

/** Whether a connection status is an active connection. */
object StateUtils {
    fun isActive(status: Any?): Boolean = status == NetworkStatus.Connected
}

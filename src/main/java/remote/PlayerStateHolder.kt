package remote

import app1001.core.connection.NetworkStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Refreshes its host's remote content while the connection is not active, with a flag its
 * refresher reads (CallbackDispatcher kinds 1 to 4 set it).
 */
class PlayerStateHolder(val host: Host, private val refresher: (Boolean) -> Unit) {
    var flag = false

    fun refresh() = refresher(flag)

    class Host(val status: StateFlow<NetworkStatus>) {
        fun state() = this
        val connection get() = this
    }
}

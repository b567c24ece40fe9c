package network

import app1001.core.connection.NetworkStatus
import app1001.core.network.ConnectivityManager
import kotlinx.coroutines.flow.Flow

/** The connectivity monitor as the player reads it: the connection's state now and as it changes. */
class ScanSpec(val manager: ConnectivityManager) {
    val state: Flow<NetworkStatus> get() = manager.statusFlow(manager.context)

    fun connectionState(manager: ConnectivityManager): NetworkStatus = manager.currentStatus(manager.context)
}

typealias ConnectionConnected = NetworkStatus.Connected

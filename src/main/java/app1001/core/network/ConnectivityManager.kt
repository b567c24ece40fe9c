/*
 * Reports whether the device has internet, either once or as a flow. currentStatus reads the
 * active network's capabilities. statusFlow emits that reading at once and again whenever the
 * default network appears or is lost. Both methods use the context passed to them, not the
 * constructor's.
 */
package app1001.core.network

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import app1001.core.connection.NetworkStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import android.net.ConnectivityManager as AndroidConnectivityManager

/**
 * Reads the device's network state through the system connectivity service.
 */
class ConnectivityManager(val context: Context) {
    fun currentStatus(context: Context): NetworkStatus {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as AndroidConnectivityManager?
            ?: return NetworkStatus.Disconnected
        // No active network, no capabilities, or a network without the internet capability all
        // give Disconnected.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            NetworkStatus.Connected
        } else {
            NetworkStatus.Disconnected
        }
    }

    /**
     * The current status, then the status after each change of the default network.
     */
    fun statusFlow(context: Context): Flow<NetworkStatus> = callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as AndroidConnectivityManager
        val callback = object : AndroidConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(currentStatus(context))
            }

            override fun onLost(network: Network) {
                trySend(currentStatus(context))
            }
        }
        // Sent before the callback is registered, so a collector gets a status at once even if no
        // network event follows.
        trySend(currentStatus(context))
        manager.registerDefaultNetworkCallback(callback)
        // The callback stays registered until the collector cancels, and is then removed.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}

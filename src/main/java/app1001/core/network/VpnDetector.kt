/*
 * Checks, when asked, whether the active network's capabilities include the VPN transport. The
 * check uses the context passed in, not the constructor's.
 */
package app1001.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the active network goes through a VPN.
 */
class VpnDetector(val context: Context) {
    companion object {
        fun isVpnActive(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            // A missing service or missing capabilities gives false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }
    }
}

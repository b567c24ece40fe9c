package host

import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host device's default network reaches the internet, as a connected device's does; Robolectric
 * gives it a transport only. It is put in place before the application is created.
 */
class NetworkPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        object : ShadowConnectivityManager() {
            init {
                val capabilities = ShadowNetworkCapabilities.newInstance()
                shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                setNetworkCapabilities(activeNetwork, capabilities)
            }
        }
    }
}

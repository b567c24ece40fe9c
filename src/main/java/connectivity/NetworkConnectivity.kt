/*
 * Holds a ConnectivityManager in a public property and adds no behaviour.
 */
package connectivity

import android.net.ConnectivityManager

class NetworkConnectivity(val connectivityManager: ConnectivityManager)

/*
 * Holds a ConnectivityManager for callers and adds no behaviour of its own.
 */
package connectivity

import android.net.ConnectivityManager

class ConnectionStateProvider(val connectivityManager: ConnectivityManager)

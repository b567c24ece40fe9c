package app.session

/** The network watcher, as the main destination reads it. */
typealias ScanSpec = app1001.core.network.ConnectivityManager

/** The VPN watcher, as the main destination reads it. */
typealias ScanSpecState = app1001.core.network.VpnDetector

package connectivity

import app1001.core.connection.NetworkStatus

typealias ConnectionState = NetworkStatus

typealias ConnectionConnected = NetworkStatus.Connected

typealias ConnectionDisconnected = NetworkStatus.Disconnected

/** How often, and with what delays in seconds, a failed load is tried again. */
class RetryPolicy(val attempts: Int, val delaySeconds: Int, val onRetry: (() -> Unit)?)

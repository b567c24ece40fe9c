package app1001.core.connection

/**
 * Whether the device has a usable network.
 */
sealed interface NetworkStatus {
    data object Connected : NetworkStatus

    data object Disconnected : NetworkStatus
}

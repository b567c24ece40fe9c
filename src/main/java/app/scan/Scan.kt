package app.scan

/** A result of the device scan that DispatchingCollector kind 4 forwards while the scan is not paused. */
interface ScanResult

/** Whether the scan's results are held back. */
class ScanState {
    @Volatile
    var paused: Boolean = false
}

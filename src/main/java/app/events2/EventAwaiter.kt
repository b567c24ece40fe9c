package app.events2

/**
 * Turns each channel signal into one attempt to post the session's next pending event.
 */
class EventAwaiter(private val bridge: EventBridge) {
    // Runs for every signal on the bridge's channel.
    val block: suspend (Unit) -> Unit = {
        bridge.awaitAvailability()
    }
}

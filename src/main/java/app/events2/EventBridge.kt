/*
 * Wraps an EventPoster so that each successful post triggers posting the session's next pending
 * event, draining the pending events one at a time. A conflated Unit channel carries the wake-up
 * signals. A collector launched in the scope calls awaitAvailability for each signal and suspends
 * until that post's callback resumes it. Pending regular events go before pending core events.
 */
package app.events2

import bridge.CallbackHelper
import eventdata.CoreEventData
import eventdata.EventData
import events.ErrorCallback
import events.EventPoster
import events.EventSink
import events.SuccessCallback
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import scope.AppScope
import session.Session
import kotlin.coroutines.suspendCoroutine

class EventBridge(
    scope: AppScope,
    private val listener: EventPoster,
    private val session: Session,
) : EventSink, EventPoster {

    /**
     * CONFLATED keeps at most one waiting signal, so several successes during one in-flight post
     * collapse into a single wake-up.
     */
    private val events = Channel<Unit>(Channel.CONFLATED)

    init {
        // Each signal on the channel posts the session's next pending event.
        events.consumeAsFlow()
            .onEach(EventAwaiter(this).block)
            .launchIn(scope)
    }

    override fun postEvent(eventData: EventData, onSuccess: SuccessCallback?, onError: ErrorCallback?) {
        // Only success signals the channel; errors pass straight to onError, so draining pauses
        // after a failure until some later post succeeds.
        listener.postEvent(
            eventData,
            object : SuccessCallback {
                override fun onSuccess() {
                    // The caller's callback runs before the signal is sent.
                    onSuccess?.onSuccess()
                    events.trySend(Unit)
                }
            },
            onError,
        )
    }

    override fun postCoreEvent(eventData: CoreEventData, onSuccess: SuccessCallback?, onError: ErrorCallback?) {
        listener.postCoreEvent(
            eventData,
            object : SuccessCallback {
                override fun onSuccess() {
                    onSuccess?.onSuccess()
                    events.trySend(Unit)
                }
            },
            onError,
        )
    }

    override fun postEventDefault(eventData: EventData) = postEvent(eventData, null, null)

    override fun postCoreEventDefault(eventData: CoreEventData) = postCoreEvent(eventData, null, null)

    /**
     * Returns false when nothing is pending; otherwise the result is whatever CallbackHelper
     * resumes the continuation with. Reposting through postEvent makes a successful post signal
     * again, so the chain continues until both pending calls return null.
     */
    suspend fun awaitAvailability(): Boolean {
        val event = session.pendingEvent()
        if (event != null) {
            return suspendCoroutine { continuation ->
                val listener = CallbackHelper(continuation)
                postEvent(event, listener, listener)
            }
        }
        // Core events are taken only once no regular event is pending.
        val coreEvent = session.pendingCoreEvent() ?: return false
        return suspendCoroutine { continuation ->
            val listener = CallbackHelper(continuation)
            postCoreEvent(coreEvent, listener, listener)
        }
    }
}

// Stand-in for the analytics SDK's event posting (no registry here serves it): a poster sends an event and
// reports success or failure; a sink takes an event without callbacks.
package events

import eventdata.CoreEventData
import eventdata.EventData

interface SuccessCallback {
    fun onSuccess()
}

interface ErrorCallback {
    fun onError(error: Throwable)
}

interface EventPoster {
    fun postEvent(eventData: EventData, onSuccess: SuccessCallback?, onError: ErrorCallback?)
    fun postCoreEvent(eventData: CoreEventData, onSuccess: SuccessCallback?, onError: ErrorCallback?)
}

interface EventSink {
    fun postEventDefault(eventData: EventData)
    fun postCoreEventDefault(eventData: CoreEventData)
}

// Stand-in for the Amplitude client's events (BaseEvent, IdentifyEvent), which no registry here serves.
package events

open class BaseEvent {
    var eventType = ""
    var eventProperties: Map<String, Any?>? = null
    var userProperties: Map<String, Any?>? = null
}

class IdentifyEvent : BaseEvent()

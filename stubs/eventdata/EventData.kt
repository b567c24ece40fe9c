// Stand-in for the analytics SDK's event payloads: an app event and a core (SDK) event, each a name and its
// properties.
package eventdata

data class EventData(val name: String, val properties: Map<String, Any?> = emptyMap())

data class CoreEventData(val name: String, val properties: Map<String, Any?> = emptyMap())

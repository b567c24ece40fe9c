package analytics

/**
 * Collects one analytics event: its name and its parameters, in the order they were put; an error
 * event also carries what was thrown.
 */
class EventBuilder {
    var name: String = ""

    /** The event's name, as an action's builder sets it. */
    var action: String
        get() = name
        set(value) {
            name = value
        }
    val params = LinkedHashMap<String, Any?>()
    var error: Throwable? = null

    fun put(key: String, value: String) {
        params[key] = value
    }

    /** The parameters, for putting values of any type. */
    fun properties(): MutableMap<String, Any?> = params
}

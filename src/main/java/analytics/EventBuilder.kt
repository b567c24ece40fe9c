package analytics

/**
 * Collects one analytics event: its name and its parameters, in the order they were put.
 */
class EventBuilder {
    var name: String = ""
    val params = LinkedHashMap<String, String>()

    fun put(key: String, value: String) {
        params[key] = value
    }
}

package event

/** A node of an event tree: its value and its child nodes. */
interface Event {
    fun value(): Any?

    fun children(): List<Event>
}

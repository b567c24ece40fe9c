package sets

/** A source of a set of items; its type() is null while the set is unknown. */
fun interface SetSource {
    fun type(): Set<Any?>?
}

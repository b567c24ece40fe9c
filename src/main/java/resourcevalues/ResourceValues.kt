package resourcevalues

/** A resource's value with the kind of value it is. */
data class TypedValue(val value: Any?, val type: String) {
    companion object {
        fun of(value: Any?, type: String) = TypedValue(value, type)
    }
}

/** A resource's text. */
data class StringResource(val value: String) {
    companion object {
        fun of(value: String) = StringResource(value)
    }
}

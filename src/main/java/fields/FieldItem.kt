package fields

/** A form's field and the value it holds. */
data class FieldItem(val value: String)

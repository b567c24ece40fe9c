package rails

/** A home rail's items and whether they are still loading or failed. */
data class RailState(val items: List<Any?> = emptyList(), val isLoading: Boolean = true, val isError: Boolean = false)

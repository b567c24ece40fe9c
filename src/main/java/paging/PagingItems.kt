package paging

/** A list's items as its pages loaded them. */
class PagingItems(val items: List<Any?> = emptyList())

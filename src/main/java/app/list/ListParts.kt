package app.list

/** A list of pages that asks for its next page unless it is [disabled] (the last page came, or a load runs). */
class ListState(val disabled: Boolean)

/** A list row's tap, as its callback is told. */
class Event

/** Where the user stands in a played item: the position, when one is kept. */
class Progress(val position: Int?)

package app.events

import app.errors.ApiError

/** Something that errors found while it runs are reported to. */
fun interface Event {
    fun report(error: ApiError)
}

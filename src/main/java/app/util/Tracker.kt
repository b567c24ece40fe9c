package app.util

/** An analytics backend, under the name the user's change reaches it by. */
typealias Tracker = tracking.Tracker

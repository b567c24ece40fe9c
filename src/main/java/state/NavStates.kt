package state

import androidx.compose.runtime.State

/** A flag the graph's actions read, e.g. whether the user is signed in. */
typealias FlagState = State<Boolean>

/** A value the graph's actions read, e.g. the user's premium content type. */
typealias IndexState = State<Any>

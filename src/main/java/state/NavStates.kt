package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A flag the graph's actions read, e.g. whether the user is signed in. */
typealias FlagState = State<Boolean>

/** A value the graph's actions read, e.g. the user's premium content type (a state the subscription step may also set). */
typealias IndexState = MutableState<Any?>

package app.cast.ui

import app.dispatch2.StateHolder

/** The flag a state holds (whether the user is signed in, for the subscription step). */
fun readBooleanState(state: StateHolder): Boolean = state.value as Boolean

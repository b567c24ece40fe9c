// Compose runtime's states: a State read by value, and a MutableFloatState.
package app.state

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

typealias ValueState = State<*>

typealias FloatState = MutableFloatState

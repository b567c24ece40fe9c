// Compose runtime: androidx.compose.runtime.MutableState of any value type (read through .value), and State.
package runtime

typealias MutableState = androidx.compose.runtime.MutableState<*>

/** Compose runtime: State, under the name compiled code reads it by. */
typealias State<T> = androidx.compose.runtime.State<T>

// Compose runtime: androidx.compose.runtime.MutableState of any value type (read through .value).
package runtime

typealias MutableState = androidx.compose.runtime.MutableState<*>

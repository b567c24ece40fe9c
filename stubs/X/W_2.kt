// Compose runtime: MutableState of any value type.
package X

typealias W_2 = androidx.compose.runtime.MutableState<Any?>

// Compose runtime: State of any value type.
package X

typealias T0_2 = androidx.compose.runtime.State<Any?>

// Compose runtime: State, a remembered state holder read back from a mutable state (its only use is a cast).
package T

typealias f_2 = androidx.compose.runtime.State<*>

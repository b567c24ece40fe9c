// Compose runtime: MutableIntState (j() is its intValue).
package X

typealias C0_2 = androidx.compose.runtime.MutableIntState

fun C0_2.j(): Int = intValue

// Compose runtime: MutableIntState, with its intValue under the shrunk name (j).
package X

interface C0_2 : androidx.compose.runtime.MutableIntState {
    fun j(): Int = intValue
}

// Compose UI unit: a size in dp (Dimensions, DpSize) and the comparison of sizes packed as Longs (PackedSize).
package app.unit

typealias Dimensions = androidx.compose.ui.unit.DpSize

object PackedSize {
    @JvmStatic
    fun isEqual(first: Long, second: Long): Boolean = first == second
}

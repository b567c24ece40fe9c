// Compose UI unit: a size in sp (L), packed as compiled code passes text units.
package Ka

@Suppress("ClassName")
object c_2 {
    @JvmStatic
    fun L(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

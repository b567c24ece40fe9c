// Stands for kotlin.text's StringsKt: h0 is encodeToByteArray, g0 is decodeToString.
package Ne

object w_2 {
    @JvmStatic fun h0(text: String): ByteArray = text.encodeToByteArray()

    @JvmStatic fun g0(bytes: ByteArray): String = bytes.decodeToString()
}

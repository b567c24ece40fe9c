// Stands for kotlin's string-template helper: appends a value and a closing character, then gives the text.
package support

object ByteFormat {
    @JvmStatic
    fun buildWithString(builder: StringBuilder, value: String?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun buildWithInt(value: Int, end: String, builder: StringBuilder): String = builder.append(value).append(end).toString()
}

// Stand-in for AndroidX ExifInterface (an AAR) as the merged AppUtils2 reads it: the tags of an image's EXIF data,
// read through Android's own ExifInterface; a tag's value as a number in the data's byte order.
package exif

import android.media.ExifInterface
import java.io.InputStream
import java.nio.ByteOrder

class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN

    fun getTag(name: String): ExifTag? = exif.getAttribute(name)?.let(::ExifTag)
}

class ExifTag(private val value: String) {
    @Suppress("UNUSED_PARAMETER")
    fun getIntValue(byteOrder: ByteOrder): Int = value.trim().toInt()
}

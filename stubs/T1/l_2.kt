// Stands for androidx.datastore's Serializer as the app's codecs implement it: a writes, b reads.
package T1

import androidx.datastore.core.Serializer
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface l_2 : Serializer<Any?> {
    @Throws(IOException::class)
    fun a(value: Any?, output: q_2)

    fun b(stream: FileInputStream): Any?

    // DataStore's file storage reads from a FileInputStream.
    override suspend fun readFrom(input: InputStream): Any? = b(input as FileInputStream)

    override suspend fun writeTo(t: Any?, output: OutputStream) = a(t, q_2(output))
}

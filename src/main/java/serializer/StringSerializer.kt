package serializer

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

/**
 * A DataStore serializer of one UTF-8 string; an empty file is the empty string.
 */
open class StringSerializer : Serializer<String> {
    override val defaultValue: String = ""

    override suspend fun readFrom(input: InputStream): String = input.readBytes().toString(Charsets.UTF_8)

    override suspend fun writeTo(t: String, output: OutputStream) {
        output.write(t.toByteArray(Charsets.UTF_8))
    }
}

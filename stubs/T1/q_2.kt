// Stands for androidx.datastore's stream that a Serializer writes to, handing on to the file's stream.
package T1

import java.io.OutputStream

class q_2(private val out: OutputStream) : OutputStream() {
    override fun write(b: Int) = out.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)
}

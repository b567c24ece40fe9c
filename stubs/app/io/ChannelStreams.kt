// Ktor io internal: an input stream over a byte channel's buffer (ChannelBufferStream) and the holder of the channel
// that a stream reads, released when the stream is disposed (Holder).
package app.io

import java.io.InputStream
import java.nio.ByteBuffer

class Holder(val channel: ByteBuffer) {
    var released = false
        private set

    fun release() {
        released = true
    }
}

class ChannelBufferStream(private val buffer: ByteBuffer, private val channel: ByteBuffer) : InputStream() {
    private var closed = false

    override fun read(): Int = if (closed || !buffer.hasRemaining()) -1 else buffer.get().toInt() and 0xFF

    override fun close() {
        closed = true
    }
}

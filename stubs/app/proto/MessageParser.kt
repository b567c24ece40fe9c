// Protocol Buffers (the proto DataStore's messages): a message's parser, reading a message from a stream with the
// extension registry it is given (DispatchTask's last kind).
package app.proto

import java.io.InputStream

class MessageParser(private val read: (ByteArray, Any?) -> Any?) {
    fun parse(stream: InputStream, registry: Any?): Any? = read(stream.readBytes(), registry)
}

// Stands for kotlin.io's ByteStreamsKt: h is InputStream.readBytes.
package l

import java.io.InputStream

object a_2 {
    @JvmStatic fun h(stream: InputStream): ByteArray = stream.readBytes()
}

// A smaller version of the first-commit app.player.dispatch2.CallbackDispatcher (a merged function
// reference not in the build yet) with the session replay selectors: 8 hands a page's rrweb event to
// the web view states, 9 packs an event for storage. It goes when the first-commit file compiles.
package app.player.dispatch2

import app.replay.GsonHolder
import org.json.JSONObject
import replay.EventMapper
import replay.RREvent
import replay.RecordHandler
import java.nio.charset.StandardCharsets
import java.util.zip.Deflater
import kotlin.jvm.internal.FunctionReference

class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    private val selector: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    constructor(handler: RecordHandler) : this(
        1,
        handler,
        RecordHandler::class.java,
        "storeEvent",
        "storeEvent(Lcom/amplitude/sessionreplay/transform/rrweb/RREvent;)V",
        0,
        8
    )

    override fun invoke(p0: Any?): Any? {
        when (selector) {
            8 -> {
                val handler = receiver as RecordHandler
                // The RREvent is mapped by EventMapper before it reaches the handler, so the
                // handler never sees the raw event.
                handler.handler.invoke(EventMapper.map(p0 as RREvent))
                return Unit
            }
            9 -> {
                val event = p0 as RREvent
                val holder = receiver as GsonHolder
                val gson = holder.gson
                // The event's JSON gets a "v" key before compression, so the version tag is part
                // of the compressed payload.
                val json = JSONObject(gson.toJson(event)).put("v", "v1")
                val bytes = json.toString().toByteArray(Charsets.UTF_8)
                // The buffer is four times the input size, for example 400 bytes for a 100-byte
                // JSON. One deflate call writes at most output.size bytes and returns the count,
                // and copyOf(size) keeps only those bytes.
                val output = ByteArray(bytes.size * 4)
                val deflater = Deflater()
                deflater.setInput(bytes)
                deflater.finish()
                val size = deflater.deflate(output)
                // ISO_8859_1 maps every byte value 0..255 to exactly one char, so the compressed
                // bytes pass into the string one-to-one.
                val compressed = String(output.copyOf(size), StandardCharsets.ISO_8859_1)
                // Serializing a String with Gson yields a quoted, escaped JSON string literal
                // rather than raw text.
                return gson.toJson(compressed)
            }
        }
        throw IllegalArgumentException("selector $selector")
    }
}

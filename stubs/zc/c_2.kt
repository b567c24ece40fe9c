// Ktor io: the coroutine of ByteReadChannel.copyToBoth, which copies the channel into both write channels
// (the second may be null); a failure cancels both. The continuation argument of the compiled form is unused.
package zc

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class c_2(
    private val source: ByteReadChannel,
    private val first: ByteWriteChannel,
    private val second: ByteWriteChannel?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val buffer = ByteArray(8192)
            while (!source.isClosedForRead) {
                val count = source.readAvailable(buffer, 0, buffer.size)
                if (count <= 0) continue
                first.writeFully(buffer, 0, count)
                second?.writeFully(buffer, 0, count)
            }
            source.closedCause?.let { throw it }
        } catch (cause: Throwable) {
            first.cancel(cause)
            second?.cancel(cause)
        }
    }
}

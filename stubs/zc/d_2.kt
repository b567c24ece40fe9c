// Ktor io: copyToBoth's completion handler (kind 0): both write channels are flushed and closed.
package zc

import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("UNUSED_PARAMETER")
class d_2(private val first: ByteWriteChannel, private val second: ByteWriteChannel?, kind: Int) : (Throwable?) -> Unit {
    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        GlobalScope.launch(Dispatchers.Unconfined) {
            first.flushAndClose()
            second?.flushAndClose()
        }
    }
}

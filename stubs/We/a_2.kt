// kotlinx.coroutines flow internals: AbortFlowException (a_2), which a collector throws to stop its
// upstream early; `a` is the collector that owns it, so only its own collect swallows it.
package We

import java.util.concurrent.CancellationException

class a_2(@JvmField val a: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}

// Compose foundation gestures (internal): the scrollable node that drains its pending scroll deltas (q_2: channel f,
// apply h, next delta g).
package T2

import kotlinx.coroutines.channels.Channel

abstract class q_2 {
    @JvmField var f: Any? = null
    abstract fun h(delta: Any)

    companion object {
        @JvmStatic
        fun g(channel: Channel<Any>): Any? = channel.tryReceive().getOrNull()
    }
}

// Kotlin coroutines: the Channel builder's default-arguments form (b), as the replay dispatcher calls it.
package Tg

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object a_2 {
    @JvmStatic
    fun b(capacity: Int, defaults: Int, onBufferOverflow: BufferOverflow): Channel<Any?> = Channel(capacity, onBufferOverflow)
}

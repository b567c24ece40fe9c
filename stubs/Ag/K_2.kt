// A merged lambda: kind 11 runs a key command on the prepared selection (a command that does nothing leaves the key
// unhandled); kind 22 sends an item to a channel.
package Ag

import kotlinx.coroutines.channels.Channel

class K_2(private val command: Any?, private val kind: Int, private val input: Any?, private val handled: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(selection: Any?) {
        when (kind) {
            22 -> (input as Channel<Any>).trySend(handled!!)
            else -> if (!(command as L.w0_2.KeyCommand).run(selection as P.I_2)) (handled as kotlin.jvm.internal.v_2).a = false
        }
    }
}

/*
 * Forwards events to WebUiController.dispatchEvent, chosen by kind. Kinds 0 and 2 replace an event
 * whose b is null with a copy labelled "remote device" that keeps the original's a. Kinds 0 and 1
 * then also dispatch a new b0_2. Other kinds forward the event unchanged.
 */
package player.ui.bridge

import E7.b0_2
import E7.w_2
import E7.z_2

class EventForwarder(val controller: WebUiController, val kind: Int) : (Any?) -> Unit {

    /**
     * selection must be an E7.a_2, and for kinds 0 and 2 a w_2 or z_2, or the cast throws.
     */
    override fun invoke(selection: Any?) {
        val event = selection as E7.a_2
        when (kind) {
            0 -> {
                var forwarded = event as w_2
                if (forwarded.b == null) {
                    forwarded = w_2("remote device")
                    forwarded.a = event.a
                }
                controller.dispatchEvent(forwarded)
                controller.dispatchEvent(b0_2())
            }
            1 -> {
                controller.dispatchEvent(event)
                controller.dispatchEvent(b0_2())
            }
            2 -> {
                var forwarded = event as z_2
                val info = forwarded.b
                if (info.b == null) {
                    val remoteInfo = F7.b_2("remote device", info.a)
                    forwarded = z_2(remoteInfo)
                    forwarded.a = event.a
                }
                controller.dispatchEvent(forwarded)
            }
            else -> controller.dispatchEvent(event)
        }
    }
}

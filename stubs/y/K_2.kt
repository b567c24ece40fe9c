// Compose foundation gestures: the drag gesture node's event channel (g, internal to foundation) and the DragDelta
// event (s_2, the packed Offset of the delta). The channel's trySend (c) is joined in app/di/GestureMemberJoins.kt.
package y

import kotlinx.coroutines.channels.SendChannel

abstract class K_2 {
    @JvmField
    var g: SendChannel<Any>? = null
}

data class s_2(val delta: Long)

// Bitmovin Player SDK internal (stand-in): the cast queue, a MediaQueue callback over the cast context a.
// Its items (delegate e, property g[0]) are cleared and reloaded (k()) when a session connects.
package s9

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class c_2(val a: CastContext) : MediaQueue.Callback() {
    val e: ReadWriteProperty<Any?, List<Any?>> = Delegates.observable(emptyList()) { _, _, _ -> }
    var items: List<Any?> by e

    /** Reloads the queue; the stand-in device keeps no queue. */
    fun k() = Unit

    companion object {
        val g: Array<KProperty<*>> = arrayOf(c_2::items)
    }
}

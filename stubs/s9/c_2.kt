// Bitmovin Player SDK internal (stand-in): the cast queue, a MediaQueue callback over the cast context a and the
// player's store. Its items (delegate e, property g[0]) are cleared and reloaded (k()) when a session connects;
// it maps the player's sources to those items and tells mappingChangedListener when the mapping changes.
package s9

import app.playback.cast.CastSourcesMapper
import app.playback.store.PlayerHost
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class c_2(val a: CastContext, val store: PlayerHost) : MediaQueue.Callback(), CastSourcesMapper {
    val e: ReadWriteProperty<Any?, List<Any?>> = Delegates.observable(emptyList()) { _, _, _ -> }
    var items: List<Any?> by e
    var mappingChangedListener: (() -> Any?)? = null

    /** Reloads the queue: the stand-in device plays one item, the player's active source. */
    fun k() {
        items = listOf(store.playbackState.sourceId.state.value)
        mappingChangedListener?.invoke()
    }

    companion object {
        val g: Array<KProperty<*>> = arrayOf(c_2::items)
    }
}

/*
 * Keeps the item id of the media currently playing on a cast client. On construction it registers
 * itself for mapping change notices from the mapper.
 */
package app.playback.cast

import app.playback.delegate.CurrentItemIdDelegate
import app.playback.reference.NoArgFunctionReference
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastMediaStatusTracker(
    val castSourcesMapper: CastSourcesMapper,
    val castSourcesManager: CastEventHandler
) : CastMediaClientListener {

    var isBound: Boolean = false
    var currentItemId: Int? by CurrentItemIdDelegate(this, 5)

    /**
     * The mapper must also be a CastStateHolder, otherwise this cast throws during construction.
     */
    init {
        (castSourcesMapper as CastStateHolder).mappingChangedListener = NoArgFunctionReference(
            0,
            this,
            CastMediaStatusTracker::class.java,
            "onMappingChanged",
            "onMappingChanged()V",
            0,
            10
        )
    }

    fun updateCurrentItemId(client: RemoteMediaClient?) {
        // A null client or missing media status yields a null id.
        currentItemId = client?.mediaStatus?.currentItemId
    }
}

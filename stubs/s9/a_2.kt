// Bitmovin Player SDK internal (stand-in): i gives the remote media client of the cast context's current
// session, if there is one.
package s9

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

object a_2 {
    fun i(context: CastContext): RemoteMediaClient? = context.sessionManager.currentCastSession?.remoteMediaClient
}

// Stands for coil's ImageRequest (Android coil 2, an AAR) as the app builds it: the builder takes the
// Android context and builds a coil3 request, which coil3 (served jvm artifacts) loads.
package coil.request

import android.content.Context
import coil3.PlatformContext
import coil3.request.crossfade

object ImageRequest {
    @Suppress("UNUSED_PARAMETER")
    class Builder(context: Context) {
        private val builder = coil3.request.ImageRequest.Builder(PlatformContext.INSTANCE)

        fun data(data: Any?): Builder = apply { builder.data(data) }

        fun crossfade(enable: Boolean): Builder = apply { builder.crossfade(enable) }

        fun crossfade(durationMillis: Int): Builder = apply { builder.crossfade(durationMillis) }

        fun build(): coil3.request.ImageRequest = builder.build()
    }
}

// Stands for coil's MemoryCache (Android coil 2, an AAR) as the app builds it: the builder takes the
// Android context and builds coil3's memory cache (served jvm artifacts), which this cache is.
package coil.memory

import android.content.Context
import coil3.PlatformContext

class MemoryCache(cache: coil3.memory.MemoryCache) : coil3.memory.MemoryCache by cache {
    @Suppress("UNUSED_PARAMETER")
    class Builder(context: Context) {
        private val builder = coil3.memory.MemoryCache.Builder()

        fun maxSizePercent(percent: Double): Builder = apply { builder.maxSizePercent(PlatformContext.INSTANCE, percent) }

        fun build(): MemoryCache = MemoryCache(builder.build())
    }
}

/*
 * Builds one Coil image cache per call. Kind 0 gives a memory cache, and any other kind gives a
 * disk cache under the files directory.
 */
package app.di

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import mobile.app.Mobile1001Application

class CacheProviderFactory(
    private val application: Mobile1001Application,
    private val kind: Int
) : Function0<Any> {
    /**
     * A new cache object is built on every invocation, so repeated calls never share an instance.
     */
    override fun invoke(): Any = when (kind) {
        0 -> cacheMemory(application)
        else -> cacheDisk(application)
    }

    private fun cacheMemory(context: Context): MemoryCache = MemoryCache.Builder(context)
        .maxSizePercent(0.2)
        .build()

    private fun cacheDisk(context: Context): DiskCache = DiskCache.Builder()
        .directory(td.j_2.l(context.filesDir))
        .maxSizeBytes(536870912L)
        .build()
}

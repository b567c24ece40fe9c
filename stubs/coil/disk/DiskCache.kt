// Stands for coil's DiskCache (Android coil 2, an AAR) as the app builds it: coil3's disk cache
// (served jvm artifacts), which this cache is.
package coil.disk

import okio.Path

class DiskCache(cache: coil3.disk.DiskCache) : coil3.disk.DiskCache by cache {
    class Builder {
        private val builder = coil3.disk.DiskCache.Builder()

        fun directory(directory: Path): Builder = apply { builder.directory(directory) }

        fun maxSizeBytes(size: Long): Builder = apply { builder.maxSizeBytes(size) }

        fun build(): DiskCache = DiskCache(builder.build())
    }
}

// kotlin-reflect's metadata version; CURRENT is the one the library reads (MetadataVersion.INSTANCE).
package app.metadata

object MetadataVersion {
    val CURRENT: kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion =
        kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion.INSTANCE
}

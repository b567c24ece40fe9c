// kotlinx.serialization's SerialDescriptor.
package serializers

typealias ElementDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

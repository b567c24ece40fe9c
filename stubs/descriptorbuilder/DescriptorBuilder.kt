// kotlinx.serialization's ClassSerialDescriptorBuilder.
package descriptorbuilder

typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

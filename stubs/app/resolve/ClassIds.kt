// kotlin-reflect's DescriptorUtils classId: the id of a class descriptor.
package app.resolve

import app.descriptors.ClassDescriptor

fun classIdOf(descriptor: ClassDescriptor) = descriptor.classId

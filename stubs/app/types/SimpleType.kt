// kotlin-reflect's SimpleType as DispatchLambda kind 7 reads it: its constructor's class.
package app.types

import app.descriptors.ClassDescriptor

class SimpleType(private val constructor: TypeConstructor) {
    fun typeConstructor() = constructor
}

class TypeConstructor(private val descriptor: ClassDescriptor?) {
    fun declarationDescriptor() = descriptor
}

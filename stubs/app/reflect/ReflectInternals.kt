// kotlin-reflect internals DispatchTask's kinds 4 and 26 read: a class's Java class (JavaClassHolder), a reflected
// class (ReflectedClass), the mapping of a class descriptor to its Java class (ReflectUtil) and the error the library
// raises on what it cannot map.
package app.reflect

import app.reflect.descriptors.ClassDescriptor

class JavaClassHolder(val jClass: Class<*>)

class ReflectedClass(val jClass: Class<*>) {
    override fun toString(): String = "class " + jClass.name
}

class ReflectionInternalError(message: String) : Error(message)

object ReflectUtil {
    @JvmStatic
    fun toJavaClass(descriptor: ClassDescriptor): Class<*>? = descriptor.javaClass
}

// kotlin-reflect's runtime Java structure: a loaded Java class (ReflectJavaClass) and the class id of a loaded class.
package app.structure

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

typealias ReflectJavaClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass

fun reflectClassId(klass: Class<*>) = ReflectClassUtilKt.getClassId(klass)

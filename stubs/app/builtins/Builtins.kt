// kotlin-reflect's built-ins as DispatchLambda kind 7 reads them: the element type of a primitive array class
// (KotlinBuiltIns.getPrimitiveArrayType) and the annotations it knows by name (JvmAnnotationNames).
package app.builtins

import app.descriptors.ClassDescriptor
import app.names.ClassId
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

object KnownAnnotations {
    val target = FqName("java.lang.annotation.Target")
}

fun primitiveArrayElementType(classifier: ClassDescriptor): PrimitiveType? =
    PrimitiveType.values().firstOrNull { classifier.classId == ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, it.arrayTypeName) }

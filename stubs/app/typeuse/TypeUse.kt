// kotlin-reflect's type-use annotation helpers as DispatchLambda kind 7 reads them: where a qualifier applies
// (AnnotationQualifierApplicabilityType), a meta-annotation's argument, and the enum entries an argument names.
package app.typeuse

import app.annotationmodel.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

typealias ApplicabilityType = kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType

fun findAnnotationArgument(annotation: AnnotationDescriptor, metaAnnotation: FqName): Any? = annotation.metaAnnotations[metaAnnotation]

/** The entry names of an enum argument or of an array of them (ElementType.TYPE gives "TYPE"); onlyValue keeps the first. */
fun enumEntryNames(argument: Any?, onlyValue: Boolean): List<String> {
    val names = when (argument) {
        is Enum<*> -> listOf(argument.name)
        is Array<*> -> argument.filterIsInstance<Enum<*>>().map { it.name }
        is Collection<*> -> argument.filterIsInstance<Enum<*>>().map { it.name }
        else -> emptyList()
    }
    return if (onlyValue) names.take(1) else names
}

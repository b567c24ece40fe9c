// kotlin-reflect's AnnotationDescriptor as DispatchLambda kind 7 reads it (see app.dispatch3.LazyAnnotationDescriptor):
// the annotation class's name and the arguments of the annotations on that class.
package app.annotationmodel

import kotlin.reflect.jvm.internal.impl.name.FqName

interface AnnotationDescriptor {
    val fqName: FqName?
    val metaAnnotations: Map<FqName, Any?>
}

// kotlin-reflect's resolveAnnotations (LazyJavaAnnotations of an element): the element's annotations.
package app.annotations

import app.context.ResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner

@Suppress("UNUSED_PARAMETER")
fun resolveAnnotations(context: ResolverContext, owner: JavaAnnotationOwner) = owner.annotations

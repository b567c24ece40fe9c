// kotlin-reflect's SyntheticJavaPartsProvider: adds the classes it generates for a name to the result.
package app.synthetic

import app.context.ResolverContext
import app.descriptors.ClassDescriptor
import app.names.Name

fun interface SyntheticPartsProvider {
    fun generateNestedClass(context: ResolverContext, owner: ClassDescriptor, name: Name, result: MutableList<ClassDescriptor>)
}

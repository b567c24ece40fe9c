// kotlin-reflect's Java scopes as DispatchLambda kinds 0 to 2 and 7 (copies of the library's own scope lambdas) read
// them. The library keeps a scope's method search, its nested, generated and enum-entry class indexes, its class
// lookup request and the lookup's results private, so these hold them.
package app.dispatch3

import app.context.ResolverContext
import app.descriptors.ClassDescriptor
import app.descriptors.impl.NamedMember
import app.lookup.LookupResult
import app.names.Name
import app.annotationmodel.AnnotationDescriptor
import app.structure.ReflectJavaClass
import app.structure.reflectClassId
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.name.FqName

/** A Java class's member scope (LazyJavaClassMemberScope). */
class ClassMemberScope(
    val ownerDescriptor: ClassDescriptor,
    private val methods: Map<Name, List<NamedMember>>,
    private val supertypeMethods: Map<Name, List<NamedMember>>,
    private val variableNames: Set<Name>,
    private val nestedClasses: Set<Name>,
    private val generatedClasses: Set<Name>,
    private val enumEntries: Map<Name, JavaField>,
) {
    fun methodsByName(name: Name) = methods[name].orEmpty()

    fun supertypeMethodsByName(name: Name) = supertypeMethods[name].orEmpty()

    fun functionNames() = methods.keys

    fun variableNames() = variableNames

    fun nestedClassNames() = nestedClasses

    fun generatedClassNames() = generatedClasses

    fun enumEntryIndex() = enumEntries
}

/** The scope's lazy computations; kind 2 is an enum entry's member names, its functions' and variables'. */
class ScopeLambda(private val scope: ClassMemberScope, private val kind: Int) : () -> Set<Name> {
    override fun invoke(): Set<Name> = when (kind) {
        2 -> scope.functionNames() + scope.variableNames()
        else -> scope.nestedClassNames()
    }
}

/** A Java class's descriptor (LazyJavaClassDescriptor), in its package or outer class. */
class LazyClassDescriptor(
    val context: ResolverContext,
    val containingDeclaration: Any,
    val javaClass: ReflectJavaClass,
    val outerClass: ClassDescriptor?,
) : ClassDescriptor {
    override val name: Name get() = javaClass.name

    override val classId get() = reflectClassId(javaClass.element)
}

/** A Java package's scope (LazyJavaPackageScope): its fragment and context. */
class PackageScope(val context: ResolverContext, val packageFragment: PackageFragment)

class PackageFragment(val fqName: FqName)

/** A class lookup in a package scope, by name and, when known, its Java class. */
class FindClassRequest(val name: Name, val javaClass: ReflectJavaClass?)

class Found(val descriptor: ClassDescriptor) : LookupResult()

object NotFound : LookupResult()

object SyntheticClass : LookupResult()

/** A Java annotation's descriptor (LazyJavaAnnotationDescriptor); isTypeUse when it annotates a type use. */
class LazyAnnotationDescriptor(
    override val fqName: FqName?,
    override val metaAnnotations: Map<FqName, Any?>,
    val isTypeUse: Boolean,
) : AnnotationDescriptor

// kotlin-reflect's package fragments as SwitchLambda kinds 18 and 19 read them: a fragment (its member scope), the
// fragments of a package in a provider, and the source element of a class with none.
package descriptors

import deserialized.DeserializedMemberScope
import names.QualifiedName

interface FragmentEntry {
    fun memberScope(): DeserializedMemberScope
}

interface FragmentSource {
    fun fragments(fqName: QualifiedName): List<FragmentEntry>
}

object FragmentLookup {
    fun fragmentsFor(provider: Any?, fqName: QualifiedName): List<Any?> = (provider as FragmentSource).fragments(fqName)
}

object SourceElement {
    val empty: kotlin.reflect.jvm.internal.impl.descriptors.SourceElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement.NO_SOURCE
}

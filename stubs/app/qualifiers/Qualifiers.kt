// kotlin-reflect's type-enhancement qualifiers as DispatchLambda kinds 6 and 7 read them: a type's qualifiers
// (JavaTypeQualifiers; NONE is the library's), the qualifiers given per type index, a type with its qualifiers, and
// where the qualifiers apply.
package app.qualifiers

import app.typeuse.ApplicabilityType

class JavaTypeQualifiers(val value: kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers) {
    companion object {
        val NONE = JavaTypeQualifiers(kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers(null, null, false, false, false))
    }
}

class QualifierOverrides(val byIndex: Map<Int, JavaTypeQualifiers>)

class TypeAndQualifiers(val type: Any?, val qualifiers: JavaTypeQualifiers?)

class NullabilityContext(val applicability: ApplicabilityType)

// kotlin-reflect's KotlinType, whose member scopes the merged AppUtilsKt's createUnionType joins.
package account

typealias AccountDispatchContinuation = kotlin.reflect.jvm.internal.impl.types.KotlinType

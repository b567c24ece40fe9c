// kotlin-reflect's member scopes as the merged AppUtilsKt's createUnionType joins them (TypeIntersectionScope.create):
// the empty scope (ClearCacheEvent.EMPTY), a chained scope over several (UnionType, the chained scope of ue.a_2), and
// the scope of an intersection type over a chained scope (NullableType; the library keeps its constructor private).
package types

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

object ClearCacheEvent {
    val EMPTY: MemberScope = MemberScope.Empty.INSTANCE
}

typealias UnionType = ue.a_2

class NullableType(scope: MemberScope) : MemberScope by scope

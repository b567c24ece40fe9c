// kotlin-reflect's descriptor scopes: n_2 is MemberScope, m_2.b is MemberScope.Empty, a_2 is a chained
// scope over its scopes (c), which answers as the library's ChainedMemberScope does.
package ue

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

typealias n_2 = MemberScope

object m_2 {
    @JvmField
    val b: MemberScope = MemberScope.Empty.INSTANCE
}

class a_2(debugName: String, @JvmField val c: Array<MemberScope>) :
    MemberScope by ChainedScopes.create(debugName, c.asList())

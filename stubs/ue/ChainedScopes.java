// kotlin-reflect's ChainedMemberScope.create, for MemberScopes.kt (the library's Kotlin metadata is stripped).
package ue;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

final class ChainedScopes {
    private ChainedScopes() {}

    static MemberScope create(String debugName, List<MemberScope> scopes) {
        return ChainedMemberScope.Companion.create(debugName, scopes);
    }
}

// Compose runtime: updateChangedFlags (internal to Kotlin callers of the runtime; compiled restart lambdas call it on $changed).
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeUpdates {
    private ComposeUpdates() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

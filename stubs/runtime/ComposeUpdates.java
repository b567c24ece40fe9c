// Compose runtime: updateChangedFlags (internal to Kotlin callers of the runtime; compiled restart lambdas call it on $changed),
// and Updater.set.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispatch2.ComposeEffects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdates {
    private ComposeUpdates() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: applies [setter] to the current node when inserting or when [value] differs from the last one. */
    public static <T, V> void set(Composer composer, V value, Function2<T, V, Unit> setter) {
        ComposeEffects.INSTANCE.update(composer, value, setter);
    }
}

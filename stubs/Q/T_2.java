// Compose material: LocalColors (a), the colours MaterialTheme provides; material keeps it internal to Kotlin callers,
// so this join is Java.
package Q;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class T_2 {
    private T_2() {
    }

    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();
}

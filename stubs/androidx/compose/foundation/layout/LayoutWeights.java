// Compose foundation layout: builds the library's internal LayoutWeightElement (what RowScope/ColumnScope.weight
// adds), VerticalAlignElement (what RowScope.align adds) and BoxScopeInstance (a Box content's scope), which Kotlin
// callers outside the library cannot name.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LayoutWeights {
    private LayoutWeights() {
    }

    public static Modifier element(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    public static Modifier verticalAlign(Alignment.Vertical alignment) {
        return new VerticalAlignElement(alignment);
    }

    public static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }
}

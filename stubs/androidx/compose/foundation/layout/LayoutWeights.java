// Compose foundation layout: builds the weight element (internal to Kotlin callers, public to Java).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class LayoutWeights {
    private LayoutWeights() {
    }

    public static Modifier element(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}

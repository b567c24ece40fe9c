// Compose foundation: the Box measure policy of an alignment.
package app.ui.screens;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxLayout2 {
    private BoxLayout2() {
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return app.layout.BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }
}

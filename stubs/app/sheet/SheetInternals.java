// Compose material3: a bottom sheet's check of a change of its value, held by its anchored draggable state (both
// internal to material3, so this join is Java).
package app.sheet;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function1;

public final class SheetInternals {
    private SheetInternals() {
    }

    public static Function1<SheetValue, Boolean> confirmValueChange(SheetState state) {
        return state.getAnchoredDraggableState$material3().getConfirmValueChange$material3();
    }
}

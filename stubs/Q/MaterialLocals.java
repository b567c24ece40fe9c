// Compose material: LocalTypography and LocalColors, internal to material (its own composables read them), so this
// join is Java.
package Q;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class MaterialLocals {
    private MaterialLocals() {
    }

    public static final ProvidableCompositionLocal<Typography> typography = TypographyKt.getLocalTypography();

    public static final ProvidableCompositionLocal<Colors> colors = ColorsKt.getLocalColors();
}

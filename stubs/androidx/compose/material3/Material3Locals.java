// Material 3: LocalTypography, internal to material3, so this join is Java.
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class Material3Locals {
    private Material3Locals() {
    }

    public static final ProvidableCompositionLocal<Typography> typography = TypographyKt.getLocalTypography();
}

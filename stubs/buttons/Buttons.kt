// Material 3: Button called in compiled form, as s2.c_2.f (the arguments in the order the settings screens pass them:
// changed flags, defaults mask, border, colours, composer, modifier, shape, content, content padding, onClick, enabled).
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Buttons {
    @JvmStatic
    fun button(
        changed: Int,
        defaults: Int,
        border: BorderStroke?,
        colors: ButtonColors?,
        composer: Composer,
        modifier: Modifier?,
        shape: Shape?,
        content: Function3<*, *, *, *>,
        contentPadding: PaddingValues?,
        onClick: () -> Unit,
        enabled: Boolean,
    ) = s2.c_2.f(
        onClick, modifier, enabled, shape, colors, null, border, contentPadding, null, content, composer, changed,
        // Enabled (0x4) and border (0x40) keep their bits; a missing shape, colours or padding, the elevation and the
        // interaction source take s2's defaults.
        (defaults and 0x44) or 0x20 or 0x100 or (if (shape == null) 0x8 else 0) or (if (colors == null) 0x10 else 0) or
            (if (contentPadding == null) 0x80 else 0),
    )
}

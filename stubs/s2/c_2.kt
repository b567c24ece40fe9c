// Material 3: Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
// content), called in compiled form (f); a parameter whose bit is set in defaults takes its default. Compose material:
// Scaffold(modifier, …, content) in compiled form (j), every parameter but the modifier and the content at its default.
package s2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import joins.callComposable

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun f(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body = content as Function3<RowScope, Composer, Int, Any?>
        callComposable(composer) {
            Button(
                onClick = { onClick() },
                modifier = if (defaults and 0x2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 0x4 != 0) true else enabled,
                shape = if (defaults and 0x8 != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (defaults and 0x10 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (defaults and 0x20 != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (defaults and 0x40 != 0) null else border,
                contentPadding = if (defaults and 0x80 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                interactionSource = if (defaults and 0x100 != 0) null else interactionSource,
            ) { body(this, currentComposer, 0) }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun j(
        modifier: Modifier, scaffoldState: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean, drawerContent: Any?, drawerShape: Any?,
        drawerElevation: Float, drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        androidx.compose.material.Scaffold(modifier) { padding ->
            (content as Function3<PaddingValues, Composer, Int, Any?>).invoke(padding, currentComposer, 0)
        }
    }
}

/*
 * Function object that turns a captured action into one of six composables, picked by kind, with
 * the Composer taken from the first argument. Kinds 0, 2, 3 and 4 each map to one named call, and
 * any other value except 1 goes to actionOverlay. All of these pass changedFlags with bit 0 set
 * through updateChangedFlags. Kind 1 builds a padded button itself.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonContentLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import resources.PainterResources
import runtime.ComposeUpdates
import app.cast.SplashScreenKt
import surface.ModalSurface

class MultiActionLambda(val changedFlags: Int, val kind: Int, val action: () -> Unit) :
    Lambda<Any?>(2), Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> DetailsComposables.actionRow(action, p1 as Composer, ComposeUpdates.updateChangedFlags(changedFlags or 1))
        1 -> {
            val composer = p1 as Composer
            // Kind 1 reads the second argument as change flags. It skips when the flags masked
            // with 0xb equal 2 and the composer can skip: 2 skips, while 3 or 6 compose.
            if ((p2 as Number).toInt() and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
                val content = ComposableLambdas.rememberContent(699336010, composer, ButtonContentLambda(changedFlags, 2))
                ModalSurface.button(action, modifier, null, content, composer, 805306416, 508)
            }
        }

        2 -> PainterResources.actionContent(action, p1 as Composer, ComposeUpdates.updateChangedFlags(changedFlags or 1))
        3 -> PainterResources.actionPanel(action, p1 as Composer, ComposeUpdates.updateChangedFlags(changedFlags or 1))
        4 -> SplashScreenKt.actionScreen(action, p1 as Composer, ComposeUpdates.updateChangedFlags(changedFlags or 1))
        else -> SplashScreenKt.actionOverlay(action, p1 as Composer, ComposeUpdates.updateChangedFlags(changedFlags or 1))
    }
}

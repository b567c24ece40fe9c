/*
 * Function object that renders FlagSection for the captured enabled value. It takes the Composer
 * from its first argument and passes changedFlags with bit 0 set through updateChangedFlags.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.ComposeUpdates
import widgets.FlagSection

class FlagContentLambda(val enabled: Boolean, val changedFlags: Int, val defaultFlags: Int, val kind: Int) :
    Lambda<Any?>(2), Function2<Any, Any, Any?> {
    /**
     * Both branches make the identical call, so kind does not change what is rendered.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> {
            FlagSection.render(
                enabled,
                p1 as Composer,
                ComposeUpdates.updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }

        else -> FlagSection.render(
            enabled,
            p1 as Composer,
            ComposeUpdates.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}

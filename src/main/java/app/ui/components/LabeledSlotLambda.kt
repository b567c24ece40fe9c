/*
 * Function object that forwards its captured modifier, colors, slots, label and flags to
 * DetailsComposables.labeledRow. It takes the Composer from the first argument and ignores the
 * second.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import runtime.ComposeUpdates

class LabeledSlotLambda(
    val modifier: Modifier,
    val colorStart: Long,
    val colorEnd: Long,
    val leading: Function2<Any, Any, Any?>,
    val label: String,
    val trailing: Function2<Any, Any, Any?>,
    val content: Function3<Any, Any, Any, Any?>,
    val color: Long,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Any?>(2), Function2<Any, Any, Any?> {
    /**
     * changedFlags gets bit 0 set before updateChangedFlags, while defaultFlags is passed as
     * stored. For example, changedFlags 6 becomes 7.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        return DetailsComposables.labeledRow(
            modifier,
            colorStart,
            colorEnd,
            leading,
            label,
            trailing,
            content,
            color,
            p1 as Composer,
            ComposeUpdates.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}

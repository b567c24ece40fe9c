/*
 * Function object that repeats one ModalSurface.sheetLayout call with every captured slot, color,
 * shape and flag. It uses the first argument as the Composer and ignores the second. All fields
 * are fixed at construction, so each call renders the same parameters.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent
import material.ActivationScope
import runtime.ComposeUpdates
import surface.ModalSurface

class SurfaceContentLambda(
    val modifier: Modifier, val config: ActivationScope, val title: Function2<Any, Any, Any?>,
    val subtitle: Function2<Any, Any, Any?>, val leading: Function3<Any, Any, Any, Any?>,
    val action: Function2<Any, Any, Any?>, val flags: Int, val enabled: Boolean,
    val content: Function3<Any, Any, Any, Any?>, val shape: Shape, val elevation: Float,
    val tint: Long, val border: Long, val background: Long, val contentColor: Long,
    val overlay: ComposableContent, val changedFlags: Int, val changedFlags2: Int,
    val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any, Any, Any?> {
    /**
     * Both flag words go through updateChangedFlags, but only changedFlags gets bit 0 set first,
     * and defaultFlags is passed untouched. The argument order has to follow sheetLayout's
     * parameters exactly, because many neighbours share a type.
     */
    override fun invoke(p1: Any, p2: Any): Any = ModalSurface.sheetLayout(
        modifier,
        config,
        title,
        subtitle,
        leading,
        action,
        flags,
        enabled,
        content,
        shape,
        elevation,
        tint,
        border,
        background,
        contentColor,
        overlay,
        p1 as Composer,
        ComposeUpdates.updateChangedFlags(changedFlags or 1),
        ComposeUpdates.updateChangedFlags(changedFlags2),
        defaultFlags
    )
}

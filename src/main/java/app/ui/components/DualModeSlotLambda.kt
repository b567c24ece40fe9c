/*
 * Function object that, when called with a Composer as its first argument, emits one of two
 * composables fixed at construction. The first constructor sets kind 1 and renders TabRows.tabRow,
 * and the second sets kind 0 and renders DetailsComposables.slotRow. Both constructors fill the
 * same fields, so second and third hold different function shapes per kind, and invoke casts them
 * back. The second argument is ignored.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent
import material.TabRows
import runtime.ComposeUpdates

class DualModeSlotLambda : Lambda<Any?>, Function2<Any, Any, Any?> {
    /**
     * 0 selects slotRow and 1 selects tabRow; only the constructor sets it.
     */
    val kind: Int
    val changedFlags: Int
    val modifier: Modifier?
    val colorStart: Long
    val colorEnd: Long
    val first: Function3<Any?, Any, Any, Any?>?
    val second: Function<*>?
    val third: Function3<Any?, Any, Any, Any?>?
    val defaultFlags: Int

    @Suppress("UNCHECKED_CAST")
    constructor(
        changedFlags: Int,
        modifier: Modifier,
        colorStart: Long,
        colorEnd: Long,
        first: Function3<Any?, Any, Any, Any?>,
        second: Function2<Any, Any, Any?>,
        third: ComposableContent,
        defaultFlags: Int,
    ) : super(2) {
        kind = 1
        this.changedFlags = changedFlags
        this.modifier = modifier
        this.colorStart = colorStart
        this.colorEnd = colorEnd
        this.first = first
        this.second = second
        // The value is kept in a Function3 field that the other constructor also uses. The object
        // passed in must also implement Function3, or this cast throws ClassCastException, and
        // invoke casts it back to ComposableContent.
        this.third = third as Function3<Any?, Any, Any, Any?>
        this.defaultFlags = defaultFlags
    }

    constructor(
        modifier: Modifier,
        colorStart: Long,
        colorEnd: Long,
        first: Function3<Any?, Any, Any, Any?>,
        second: Function3<Any?, Any, Any, Any?>,
        third: Function3<Any?, Any, Any, Any?>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        kind = 0
        this.modifier = modifier
        this.colorStart = colorStart
        this.colorEnd = colorEnd
        this.first = first
        this.second = second
        this.third = third
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The two branches treat the flag words differently. slotRow gets changedFlags with bit 0 set
     * and passed through updateChangedFlags, plus defaultFlags as stored. tabRow gets changedFlags
     * as stored as its first argument, and defaultFlags with bit 0 set and passed through
     * updateChangedFlags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any = if (kind == 0) {
        DetailsComposables.slotRow(
            modifier,
            colorStart,
            colorEnd,
            first,
            second as Function3<Any?, Any, Any, Any?>?,
            third,
            p1 as Composer,
            ComposeUpdates.updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    } else {
        TabRows.tabRow(
            changedFlags,
            modifier,
            colorStart,
            colorEnd,
            first,
            second as Function2<Any, Any, Any?>?,
            third as ComposableContent?,
            p1 as Composer,
            ComposeUpdates.updateChangedFlags(defaultFlags or 1),
        )
    }
}

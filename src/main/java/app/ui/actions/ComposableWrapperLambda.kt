/*
 * Wraps five different composable calls behind one Function2<Composer, Int, Unit> object, selected
 * by mode. The two secondary constructors build modes 0 and 1. Modes 2, 3 and 4 need the primary
 * constructor with fields of the matching types. invoke casts cyclesGained and effects to the
 * types the chosen call expects and converts the stored changed word before calling it.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch2.ArithmeticUtils
import app.ui.components2.SectionKt
import app.ui.components2.UiHelpersKt
import indicators.PageIndicators
import lazygrid.GridState
import lazylist.ListState
import paging.PageController
import scrolling.ScrollEffects
import kotlin.jvm.internal.Lambda

// Mode 0: message header, 1: section, 2: list effect, 3: grid effect, otherwise a page indicator.
class ComposableWrapperLambda(
    val verticalArrangement: Int,
    val cyclesGained: Any?,
    val effects: Any?,
    val horizontalAlignment: Int,
    val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Mode 0 packing: value goes to verticalArrangement and changed to horizontalAlignment, which
     * invoke converts after setting its lowest bit.
     */
    constructor(modifier: Modifier, value: Int, onClick: Function0<Unit>, changed: Int) :
        this(value, modifier, onClick, changed, 0)

    /**
     * Mode 1 swaps the roles of the Int fields. changed goes to verticalArrangement and is the
     * word converted in invoke, while defaults goes to horizontalAlignment and reaches section
     * unconverted as its last argument.
     */
    constructor(modifier: Modifier, content: Function2<Composer, Int, Unit>, changed: Int, defaults: Int) :
        this(changed, modifier, content, defaults, 1)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is not used. Every branch casts cyclesGained and effects,
        // so a mode paired with mismatched field types throws ClassCastException.
        when (this.mode) {
            0 -> {
                val updateChangedFlags = ArithmeticUtils.updateChangedFlags(horizontalAlignment or 1)
                val api = effects as Function0<Unit>

                UiHelpersKt.PageBodyHeader(cyclesGained as Modifier, verticalArrangement, api, composer, updateChangedFlags)
            }
            1 -> {
                val updateChangedFlags2 = ArithmeticUtils.updateChangedFlags(verticalArrangement or 1)
                val api3 = effects as Function2<Composer, Int, Unit>

                SectionKt.section(cyclesGained as Modifier, api3, composer, updateChangedFlags2, horizontalAlignment)
            }
            2 -> {
                val updateChangedFlags3 = ArithmeticUtils.updateChangedFlags(horizontalAlignment or 1)
                val api4 = effects as Function0<Unit>

                ScrollEffects.listEffect(cyclesGained as ListState, verticalArrangement, api4, composer, updateChangedFlags3)
            }
            3 -> {
                val updateChangedFlags4 = ArithmeticUtils.updateChangedFlags(horizontalAlignment or 1)
                val api5 = effects as Function0<Unit>

                ScrollEffects.gridEffect(cyclesGained as GridState, verticalArrangement, api5, composer, updateChangedFlags4)
            }
            else -> {
                // Any mode above 3, or below 0, shows a page indicator, with effects cast to its
                // PageController.
                val updateChangedFlags5 = ArithmeticUtils.updateChangedFlags(horizontalAlignment or 1)
                val controller = effects as PageController

                PageIndicators.indicator(cyclesGained as Modifier, verticalArrangement, controller, composer, updateChangedFlags5)
            }
        }
    }
}

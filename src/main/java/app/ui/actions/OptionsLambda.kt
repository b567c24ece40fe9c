/*
 * Restart lambda that calls VoucherScreenKt.Options again with its stored arguments and the
 * composer from p1. The incoming p2 bits are read as a number and not used further.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import runtime.ComposeHelpers
import voucher.VoucherScreenKt

class OptionsLambda(
    val position: Int,
    val showIcons: Boolean,
    val showLabels: Boolean,
    val onQualityButtonClicked: Function0<Unit>,
    val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 1 is set on the stored flags before updateChangedFlags; for example, changed 6
        // becomes 7.
        val changedFlags = ComposeHelpers.updateChangedFlags(changed or 1)
        VoucherScreenKt.Options(position, showIcons, showLabels, onQualityButtonClicked, composer, changedFlags)
        return Unit
    }
}

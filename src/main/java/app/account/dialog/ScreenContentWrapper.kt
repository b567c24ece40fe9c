/*
 * Re-invokes SelectableRow with the captured arguments, as a restart function called with a
 * Composer. The captured changed flags are ORed with 1 and passed through updateChangedFlags, so
 * SelectableRow always composes instead of skipping.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ScreenContentWrapper(
    @JvmField val checked: Boolean,
    @JvmField val label: String?,
    @JvmField val onClick: Function0<*>?,
    @JvmField val onCheckedChange: Function1<*, *>?,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updatedFlags = updateChangedFlags(changed or 1)
                SelectableRow(checked, label, onClick, onCheckedChange, modifier, composer, updatedFlags)
                Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updatedFlags = updateChangedFlags(changed or 1)
                SelectableRow(checked, label, onClick, onCheckedChange, modifier, composer, updatedFlags)
                Unit
            }
        }
    }
}

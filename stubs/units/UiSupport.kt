// Compose UI units as compiled code passes them: a text unit packed in a Long (sp, textUnit), TextOverflow by its
// value (overflow), and Navigation Compose's NavBackStackEntry.LocalOwnersProvider (provideOwners), called in compiled form.
package units

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import joins.callComposable

object UiSupport {
    private const val SP = 0x1_0000_0000L
    private const val EM = 0x2_0000_0000L
    private const val TYPE_MASK = 0xFF_0000_0000L

    /** [value] sp, packed as TextUnit keeps it (its type in the high bits, the float's bits in the low ones). */
    @JvmStatic
    fun sp(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    /** The text unit a packed value holds; Unspecified for any type but sp and em. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and TYPE_MASK) {
            SP -> value.sp
            EM -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** TextOverflow by its value: 2 Ellipsis, 3 Visible, any other Clip. */
    @JvmStatic
    fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun provideOwners(entry: NavBackStackEntry, stateHolder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) {
        val body = content as (Composer, Int) -> Unit
        callComposable(composer) { entry.LocalOwnersProvider(stateHolder) { body(currentComposer, 0) } }
    }
}
